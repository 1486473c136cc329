package com.games;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.games.activities.GameActivity;
import com.receiver.NetworkChangeReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The host's part in tests: starting GameActivity, running the main looper, reading the game's log. */
public final class Host {
	private Host() {
	}

	public static GameActivity start() {
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		idle();
		return activity;
	}

	/** Runs everything queued on the main looper, delayed posts and what they post included. */
	public static void idle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		do {
			looper.runToEndOfTasks();
		} while (!looper.getNextScheduledTaskTime().isZero());
	}

	/** What reached the game's native side, in order, e.g. "onShowFull 2 0". */
	public static List<String> game() {
		return log("game");
	}

	public static List<String> log(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** How many NetworkChangeReceivers are registered. */
	public static int networkReceivers() {
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			count += wrapper.getBroadcastReceiver() instanceof NetworkChangeReceiver ? 1 : 0;
		}
		return count;
	}

	public static ConnectivityManager connectivity() {
		return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
	}

	public static void offline() {
		shadowOf(connectivity()).setActiveNetworkInfo(null);
	}
}
