/*
 * Checks that event names passed to GameHelper.sendCustomAppEventViaFB reach the Facebook logger
 * with dots turned into underscores and cut to 39 characters.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;

import com.games.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppEventTest {
	@Test
	public void facebookEventsUseUnderscoresAndAtMost39Characters() {
		Host.start();
		GameHelper.sendCustomAppEventViaFB("level.up");
		// This 44-character name is cut to its first 39 characters, so it ends in an underscore.
		GameHelper.sendCustomAppEventViaFB("match.won.against.the.computer.on.hard.level");
		assertEquals(Arrays.asList("logEvent level_up", "logEvent match_won_against_the_computer_on_hard_"),
				Host.log("AppEventsLogger"));
	}
}
