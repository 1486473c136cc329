/*
 * Checks banner ads in a running GameActivity: showBanner(1) is expected to add a Facebook AdView
 * aligned to the parent bottom, hideBanner to make it GONE, and showBanner(0) to leave one banner
 * without bottom alignment. It also checks the onShowBanner lines the game receives and the banner
 * height AdsHelper reports.
 */
package com.games.helper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	/** The banners of either network in the activity's content. */
	static List<View> banners(GameActivity activity) {
		List<View> found = new ArrayList<View>();
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			if (child instanceof RelativeLayout && ((ViewGroup) child).getChildCount() > 0) {
				found.add(((ViewGroup) child).getChildAt(0));
			}
		}
		return found;
	}

	/**
	 * A rule that is not set reads as 0, so a nonzero result means the banner uses that alignment;
	 * the cast fails if the banner's params are not RelativeLayout.LayoutParams.
	 */
	private static int rule(View banner, int verb) {
		return ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRule(verb);
	}

	@Test
	public void bannersShowAtTheBottomOrTopAndHide() {
		GameActivity activity = Host.start();
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		AdsHelper.showBanner(1);
		Host.idle();
		View bottom = banners(activity).get(0);
		assertTrue(bottom instanceof AdView);
		assertEquals(View.VISIBLE, bottom.getVisibility());
		assertTrue(rule(bottom, RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
		assertTrue(AdsHelper.isSHowbanner());

		AdsHelper.hideBanner();
		Host.idle();
		assertEquals(View.GONE, bottom.getVisibility());
		assertFalse(AdsHelper.isSHowbanner());

		AdsHelper.showBanner(0);
		Host.idle();
		View top = banners(activity).get(0);
		// One holder is still expected, so showing again after a hide must not add a second banner
		// layout beside the hidden one.
		assertEquals(1, banners(activity).size());
		assertEquals(View.VISIBLE, top.getVisibility());
		assertTrue(rule(top, RelativeLayout.ALIGN_PARENT_BOTTOM) == 0);
		assertTrue(AdsHelper.isSHowbanner());
		// The second value uses integer division, so with a screen height of 800 pixels each
		// expected line is "onShowBanner 1 20".
		assertEquals(Arrays.asList("onShowBanner 1 " + 16000 / height, "onShowBanner 1 " + 16000 / height), Host.game());

		// The expected height is the larger of two banner heights scaled to a 1200-unit screen,
		// plus 4. With height 800 and density 2, fb is 60000 / 800 = 75 and admob is ceil(1200 ×
		// 100 / 800) = 150, so 154 is expected.
		int fb = 50 * 1200 / height;
		int admob = (int) Math.ceil(1200.0 * Math.round(50 * activity.getResources().getDisplayMetrics().density) / height);
		assertEquals(Math.max(fb, admob) + 4, AdsHelper.getHeightBanner());
	}
}
