/*
 * Checks GameHelper's store and web links with Robolectric's activity check on, so an intent
 * starts only when a registered activity handles it. openWeb starts nothing until an https handler
 * exists. The five store calls run once with only web handlers and once more after a market
 * handler is added. The first run opens play.google.com pages and the second opens market: URIs,
 * so each call prefers the market scheme and falls back to the web.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksTest {
	/**
	 * Order matters: entries 0 to 3 are app pages matched against ids by index, and entry 4 is the
	 * developer page. rate opens this app's own page.
	 */
	private final Runnable[] mCalls = { () -> GameHelper.gotoStore("com.chess.app"), () -> GameHelper.rate(),
			() -> GameHelper.openNewGame("com.chess.new"), () -> GameHelper.openOtherVersion("com.chess.old"),
			() -> GameHelper.getInstance().openDeveloper("ChessDev") };

	private void handles(String scheme) {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// An activity named after the scheme, which the filter below makes handle VIEW intents for
		// that scheme.
		ComponentName app = new ComponentName(scheme + ".app", scheme + ".app.View");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Only the scheme is matched, so any host or path with that scheme resolves.
		filter.addDataScheme(scheme);
		shadowOf(pm).addActivityIfNotPresent(app);
		shadowOf(pm).addIntentFilterForActivity(app, filter);
	}

	private String[] opened(ShadowActivity shadow) {
		String[] uris = new String[mCalls.length];
		for (int i = 0; i < mCalls.length; i++) {
			mCalls[i].run();
			// If a call starts nothing, this returns null and reading its action fails the test.
			Intent intent = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			uris[i] = intent.getDataString();
		}
		return uris;
	}

	@Test
	public void linksOpenTheMarketOrElseTheWeb() throws Exception {
		GameActivity activity = Host.start();
		ShadowActivity shadow = shadowOf(activity);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		GameHelper.openWeb("https://example.com/rules");
		// With no https handler yet, openWeb starts nothing and does not throw.
		assertNull(shadow.getNextStartedActivity());
		handles("https");
		GameHelper.openWeb("https://example.com/rules");
		assertEquals("https://example.com/rules", shadow.getNextStartedActivity().getDataString());

		handles("http");
		String[] web = opened(shadow);
		handles("market");
		String[] market = opened(shadow);
		String[] ids = { "id=com.chess.app", "id=com.game.cotuong.coup", "id=com.chess.new", "id=com.chess.old" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals("market://details?" + ids[i], market[i]);
			assertEquals("http://play.google.com/store/apps/details?" + ids[i], web[i]);
		}
		assertEquals("market://developer?id=ChessDev", market[4]);
		// The developer page falls back to https, while the app pages fall back to http.
		assertEquals("https://play.google.com/store/apps/developer?id=ChessDev", web[4]);
	}
}
