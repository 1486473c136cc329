/*
 * Checks full-screen ads: for types 0 and 1, a show with true and two later shows each add a fixed
 * run of onShowFull states, then shows for the Unity and Chartboost types and a Chartboost video
 * add their own, and the whole game log is compared at the end.
 */
package com.games.helper.ads;

import static org.junit.Assert.assertEquals;

import com.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullAdsTest {
	@Test
	public void fullAdsShowOnEachNetworkAndTheNextOneLoads() {
		Host.start();
		List<String> expected = new ArrayList<String>();
		String[][] shows = { { "2 0", "7 0" }, { "2 1", "7 1" } };
		for (int type = 0; type < 2; type++) {
			AdsHelper.showAdFull(type, true);
			Host.idle();
			expected.addAll(Arrays.asList("1 " + type, "2 " + type, "7 " + type));
			AdsHelper.loadFullIfNeed(type);
			Host.idle();
			for (int i = 0; i < 2; i++) {
				AdsHelper.showAdFull(type, false);
				Host.idle();
				expected.addAll(Arrays.asList(shows[type]));
			}
		}
		AdsHelper.showAdFull(AdsHelper.ADS_TYPE_UNITY, false);
		AdsHelper.showAdFull(AdsHelper.ADS_TYPE_CHARTBOSST, false);
		Host.idle();
		ChartboostHelper.getInstance().showVideo();
		Host.idle();
		expected.addAll(Arrays.asList("2 2", "2 3", "2 3"));
		// Each expected pair becomes a full game line, so "1 0" becomes "onShowFull 1 0".
		expected.replaceAll(states -> "onShowFull " + states);
		assertEquals(expected, Host.game());
	}
}
