/*
 * Calls each Firebase helper in GameHelper and the activity's trackView, then compares the
 * analytics log line by line in call order. The expected lines show how the arguments map to
 * parameters: select_content repeats the content type as the item name, level_up takes a level and
 * a character, and FIRSetUserPropertyString takes the value before the property name.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsTest {
	@Test
	public void eventsPropertyTopicAndScreenViewsAreRecorded() {
		GameActivity activity = Host.start();
		GameHelper.logFIREventSelectContent("board", "b42");
		GameHelper.logFIREventPurchaseRefund("VND", 1.5f, "t-1");
		GameHelper.logFIREventLevelUp(3, "red");
		GameHelper.FIRSetUserPropertyString("expert", "rank");
		GameHelper.FIRscribeToTopic("daily");
		activity.trackView("Menu");
		assertEquals(Arrays.asList("logEvent select_content content_type=board item_id=b42 item_name=board",
				"logEvent purchase_refund currency=VND transaction_id=t-1 value=1.5",
				"logEvent level_up character=red level=3", "setUserProperty rank=expert", "setCurrentScreen Menu"),
				Host.log("FirebaseAnalytics"));
		// The topic subscription goes to Firebase Messaging and is logged under its own tag.
		assertEquals(Arrays.asList("subscribeToTopic daily"), Host.log("FirebaseMessaging"));
	}
}
