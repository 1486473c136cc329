/*
 * Launches GameActivity through Robolectric and checks what onCreate sets up: appActivity points
 * to the new activity, exactly one NetworkChangeReceiver is registered, and both ad SDKs report
 * something to show. Destroying the activity must leave no receiver behind.
 */
package com.games.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.games.Host;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startSetsAppActivityRegistersTheNetworkReceiverAndStartsAds() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		// Runs the work that start-up posted to the main looper before anything is checked.
		Host.idle();
		assertSame(controller.get(), GameActivity.appActivity);
		assertEquals(1, Host.networkReceivers());
		assertTrue(UnityAds.canShow());
		assertTrue(Chartboost.hasInterstitial("Default"));

		controller.destroy();
		assertEquals(0, Host.networkReceivers());
	}
}
