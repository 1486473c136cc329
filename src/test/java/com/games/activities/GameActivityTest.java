package com.games.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;

import com.chartboost.sdk.Chartboost;
import com.games.Host;
import com.receiver.NetworkChangeReceiver;
import com.unity3d.ads.android.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void startSetsAppActivityRegistersReceiverAndStartsAds() {
		GameActivity activity = Host.start();

		assertSame(activity, GameActivity.appActivity);
		Application app = RuntimeEnvironment.getApplication();
		List<BroadcastReceiver> network = new ArrayList<BroadcastReceiver>();
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			if (wrapper.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) {
				network.add(wrapper.getBroadcastReceiver());
			}
		}
		assertEquals(1, network.size());
		assertTrue(network.get(0) instanceof NetworkChangeReceiver);
		assertTrue(UnityAds.canShow());
		assertTrue(Chartboost.hasInterstitial("Default"));
	}
}
