/*
 * Checks GameHelper.gtin. It starts the SMS app for request code 8002 with the number as an smsto:
 * URI, the message body and an exit-on-sent flag. The activity result reaches the game as ongtin 1
 * only after the main looper runs. When no activity can handle the intent, a failure toast is
 * shown instead.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmsTest {
	@Test
	public void smsAppOpensAndItsResultReachesTheGame() {
		GameActivity activity = Host.start();

		GameHelper.gtin("0901234567", "hello");
		ShadowActivity.IntentForResult sms = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_SENDTO, sms.intent.getAction());
		assertEquals("smsto:0901234567", sms.intent.getDataString());
		assertEquals("hello", sms.intent.getStringExtra("sms_body"));
		assertTrue(sms.intent.getBooleanExtra("exit_on_sent", false));
		assertEquals(8002, sms.requestCode);

		// Even a cancelled result reaches the game as ongtin 1, but the report is posted, so
		// nothing is logged before idling.
		shadowOf(activity).receiveResult(sms.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, Host.game().size());
		Host.idle();
		assertEquals(Arrays.asList("ongtin 1"), Host.game());

		// From here on, starting an activity that nothing handles throws, as on a device without
		// an SMS app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		GameHelper.gtin("0901234567", "hello");
		assertEquals("Your sms has failed...", ShadowToast.getTextOfLatestToast());
	}
}
