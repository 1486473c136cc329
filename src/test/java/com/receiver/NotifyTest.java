/*
 * Checks that each GameHelper.addNotify call schedules its own alarm at the given time, and that
 * firing the alarms posts one notification each, titled Chinese Chess, with the given text, the
 * app icon and a tap intent that opens GameActivity.
 */
package com.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import com.game.cotuong.coup.R;
import com.games.Host;
import com.games.activities.GameActivity;
import com.games.helper.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
	@Test
	public void eachCallSetsAnAlarmWhoseNotificationOpensTheGame() throws Exception {
		GameActivity activity = Host.start();
		// One hour from now, then one day after that, in milliseconds: 3600000 = 60 × 60 × 1000
		// and 86400000 = 24 × 3600000.
		long at1 = System.currentTimeMillis() + 3600000L;
		long at2 = at1 + 86400000L;
		GameHelper.addNotify(at1, "Come back");
		GameHelper.addNotify(at2, "Daily gift");

		// Both alarms are expected in call order, each at its own time, so the second call must
		// not replace the first.
		List<ScheduledAlarm> alarms = shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms();
		assertEquals(2, alarms.size());
		assertEquals(at1, alarms.get(0).getTriggerAtMs());
		assertEquals(at2, alarms.get(1).getTriggerAtMs());
		for (ScheduledAlarm alarm : alarms) {
			// Sending each alarm's PendingIntent by hand plays the alarm going off without waiting
			// for its trigger time.
			alarm.operation.send();
		}
		Host.idle();

		List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(2, posted.size());
		String[] texts = { "Come back", "Daily gift" };
		for (int i = 0; i < 2; i++) {
			Notification notification = posted.get(i);
			assertEquals("Chinese Chess", notification.extras.getString(Notification.EXTRA_TITLE));
			assertEquals(texts[i], notification.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
			assertEquals(GameActivity.class.getName(),
					shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		}
	}
}
