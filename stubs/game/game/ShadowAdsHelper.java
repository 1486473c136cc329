/* Stand-in for the game's native side of AdsHelper; see NativeGame. */
package game;

import com.games.helper.ads.AdsHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs these in place of AdsHelper's methods; each only logs.
 */
@Implements(AdsHelper.class)
public class ShadowAdsHelper {
	@Implementation
	protected void enableAds(int type) {
		NativeGame.call("enableAds", type);
	}

	@Implementation
	protected void onShowFull(int state, int type) {
		NativeGame.call("onShowFull", state, type);
	}

	@Implementation
	protected void onShowGift(int state, int type) {
		NativeGame.call("onShowGift", state, type);
	}

	@Implementation
	protected void onShowBanner(int state, int type) {
		NativeGame.call("onShowBanner", state, type);
	}
}
