/*
 * Checks that setSleepMode(false) sets FLAG_KEEP_SCREEN_ON on the activity window and
 * setSleepMode(true) clears it, so sleep mode lets the screen turn off.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SleepModeTest {
	@Test
	public void sleepModeClearsAndSetsKeepScreenOn() {
		GameActivity activity = Host.start();
		int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		GameHelper.setSleepMode(false);
		// Masking with the flag isolates its bit from the other window flags.
		assertEquals(keepOn, activity.getWindow().getAttributes().flags & keepOn);
		GameHelper.setSleepMode(true);
		assertEquals(0, activity.getWindow().getAttributes().flags & keepOn);
	}
}
