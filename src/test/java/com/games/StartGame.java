package com.games;

import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric, as the Android host, launches GameActivity, and the log (the stand-ins' and
 * the game's) is printed as it is written. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		GameActivity activity = Host.start();
		System.out.println("GameActivity started: " + (GameActivity.appActivity == activity));
	}
}
