/* Stand-in for the game's native side of FIRDatabaseHelper; see NativeGame. */
package game;

import com.games.helper.fir.FIRDatabaseHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs this in place of FIRDatabaseHelper's onGetConfig; it only logs.
 */
@Implements(FIRDatabaseHelper.class)
public class ShadowFIRDatabaseHelper {
	@Implementation
	protected void onGetConfig(String header_forgot, String syntax_forgot, String use_domain, String hot_num,
			String link_policy) {
		NativeGame.call("onGetConfig", header_forgot, syntax_forgot, use_domain, hot_num, link_policy);
	}
}
