/* Stand-in for the game's native side of GGHelper; see NativeGame. */
package game;

import com.games.helper.GGHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GGHelper.class)
public class ShadowGGHelper {
	@Implementation
	protected void onLogin(int status, String id, String token, String email, String name) {
		NativeGame.call("onLogin", status, id, token, email, name);
	}
}
