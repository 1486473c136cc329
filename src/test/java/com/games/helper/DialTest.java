/*
 * Checks that GameHelper.goid opens the phone dialer with the given number as a tel: URI, rather
 * than placing the call.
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
public class DialTest {
	@Test
	public void dialerOpensWithTheNumber() {
		GameActivity activity = Host.start();
		GameHelper.goid("113");
		// The dial intent is started on the activity from Host.start, so it is read from that
		// activity's shadow.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:113", dial.getDataString());
	}
}
