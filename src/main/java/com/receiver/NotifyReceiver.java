/*
 * Schedules notifications with AlarmManager and posts them when the alarm broadcast comes back to
 * this same receiver. setAlarm puts the message and a running id into the broadcast intent.
 * onReceive reads them, creates the notification channel on Android O and later, and shows a
 * notification titled with the app name that cancels itself when tapped. The id keeps alarms, open
 * intents and notifications apart.
 */
package com.receiver;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.game.cotuong.coup.R;
import com.games.activities.GameActivity;

/**
 * Sets the game's reminders as alarms and, when one fires, posts its notification, which opens
 * GameActivity.
 */
public class NotifyReceiver extends BroadcastReceiver {
	private static final String EXTRA_MSG = "msg";
	private static final String EXTRA_ID = "id";
	private static final String CHANNEL_ID = "notify";
	private static final String PREFS_NAME = "notify";
	private static final String PREF_NEXT_ID = "next_id";

	/**
	 * One alarm per call, at time in ms since the epoch: each call takes the next id, kept in the
	 * preferences, so no alarm replaces another.
	 */
	public void setAlarm(Context context, long time, String msg) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// The first call gets id 0, and three calls get 0, 1 and 2. The counter is saved before
		// the alarm is set.
		int id = prefs.getInt(PREF_NEXT_ID, 0);
		prefs.edit().putInt(PREF_NEXT_ID, id + 1).apply();

		Intent intent = new Intent(context, NotifyReceiver.class);
		intent.putExtra(EXTRA_MSG, msg);
		intent.putExtra(EXTRA_ID, id);
		// PendingIntents that differ only in their extras count as the same, so a shared request
		// code would make the next alarm reuse and replace the earlier one.
		PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP takes wall-clock time and wakes the device. On newer Android versions set may
		// be delivered late, because the system batches inexact alarms.
		am.set(AlarmManager.RTC_WAKEUP, time, pi);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Falls back to 0 when the extra is missing, which is also the first alarm's id.
		int id = intent.getIntExtra(EXTRA_ID, 0);
		String title = context.getString(R.string.app_name);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists does not add a second one, so this can
			// run on every alarm.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		// Using the id as request code gives each notification its own open intent.
		PendingIntent open = PendingIntent.getActivity(context, id, new Intent(context, GameActivity.class),
				PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(title)
				.setContentText(intent.getStringExtra(EXTRA_MSG))
				.setContentIntent(open)
				.setAutoCancel(true);
		nm.notify(id, builder.build());
	}
}
