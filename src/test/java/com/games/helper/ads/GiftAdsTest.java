/*
 * Checks that for each of the four ad types, loading and then showing a gift ad gives the game one
 * "onShowGift 5 0", including the Chartboost one shown after going offline.
 */
package com.games.helper.ads;

import static org.junit.Assert.assertEquals;

import com.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GiftAdsTest {
	@Test
	public void aCompletedGiftAdOnEachNetworkRewards() {
		Host.start();
		for (int type = 0; type < 4; type++) {
			AdsHelper.loadGiftIfNeed(type);
			Host.idle();
			if (type == AdsHelper.ADS_TYPE_CHARTBOSST) {
				Host.offline(); // the next ad's cache request fails while the gift is on screen
			}
			AdsHelper.showAdGift(type);
			Host.idle();
		}
		assertEquals(Collections.nCopies(4, "onShowGift 5 0"), Host.game());
	}
}
