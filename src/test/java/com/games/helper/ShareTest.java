/*
 * Checks that shareApp and shareLinkApp both open a chooser around a plain-text ACTION_SEND with
 * the subject Chinese Chess. shareApp sends the app's Play Store page, and shareLinkApp sends the
 * link unchanged.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Takes the next started activity, so it must follow exactly one share call. It fails unless
	 * that activity is a chooser wrapping a plain-text send.
	 */
	private static Intent shared(GameActivity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Chinese Chess", send.getStringExtra(Intent.EXTRA_SUBJECT));
		return send;
	}

	@Test
	public void appAndLinkAreSharedAsText() {
		GameActivity activity = Host.start();
		GameHelper.shareApp();
		assertEquals("https://play.google.com/store/apps/details?id=com.game.cotuong.coup",
				shared(activity).getStringExtra(Intent.EXTRA_TEXT));
		GameHelper.shareLinkApp("https://example.com/game/42");
		assertEquals("https://example.com/game/42", shared(activity).getStringExtra(Intent.EXTRA_TEXT));
	}
}
