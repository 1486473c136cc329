/* Stand-in for the game's native side of GameHelper; see NativeGame. */
package game;

import com.games.helper.GameHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameHelper.class)
public class ShadowGameHelper {
	@Implementation
	protected void onChangeNetwork(int t) {
		NativeGame.call("onChangeNetwork", t);
	}

	@Implementation
	protected void ongtin(int v) {
		NativeGame.call("ongtin", v);
	}
}
