/*
 * With the network off before the activity starts, checks that no full or gift ad shows yet each
 * attempt still reports to the game, and that a bottom banner is requested from AdMob but adds no
 * banner view and leaves banner state off.
 */
package com.games.helper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OfflineAdsTest {
	@Test
	public void offlineNoAdShowsAndTheGameIsTold() {
		Host.offline();
		GameActivity activity = Host.start();
		for (int type = 0; type < 4; type++) {
			AdsHelper.showAdFull(type, false);
			Host.idle();
		}
		ChartboostHelper.getInstance().showVideo();
		AdsHelper.showAdFull(0, true);
		AdsHelper.showAdFull(1, true);
		Host.idle();
		for (int type = 0; type < 4; type++) {
			AdsHelper.loadGiftIfNeed(type);
			Host.idle();
			AdsHelper.showAdGift(type);
			Host.idle();
		}
		// The fifth line comes from showVideo, and the two shows passed true expect state 8
		// instead of 0.
		assertEquals(Arrays.asList("onShowFull 0 0", "onShowFull 0 1", "onShowFull 0 2", "onShowFull 0 3", "onShowFull 0 3",
				"onShowFull 8 0", "onShowFull 8 1", "onShowGift 0 0", "onShowGift 0 0", "onShowGift 0 0", "onShowGift 0 0"),
				Host.game());

		AdsHelper.showBanner(1);
		Host.idle();
		// AdMob's AdView logs "loadAd" with its unit id on each load, so this shows the banner was
		// requested even though no view appears.
		assertTrue(Host.log("AdMob").contains("loadAd YOUR_ADMOB_BANNER_UNIT_ID"));
		assertEquals(0, BannerTest.banners(activity).size());
		assertFalse(AdsHelper.isSHowbanner());
	}
}
