/*
 * With a Google account on the device, submits two scores to one leaderboard and then opens it.
 * Each submit is logged as given, while the leaderboard screen, started for request code 5007,
 * carries the higher score. A later reconnect through init4Native must not resend scores or reopen
 * the board.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.games.Host;
import com.games.activities.GameActivity;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	@Test
	public void scoresAreSubmittedAndTheBestIsShown() {
		GameActivity activity = Host.start();
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		GGHelper.submitScore(120, "board1");
		// Idling between the submits lets the first one complete before the second is sent.
		Host.idle();
		GGHelper.submitScore(90, "board1");
		GGHelper.showLeaderBoard("board1");
		assertEquals(Arrays.asList("submitScore board1 120", "submitScore board1 90"), Host.log("Games"));

		ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(5007, board.requestCode);
		assertEquals("board1", board.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
		// The board shows the best score, 120, rather than the last one, 90.
		assertEquals(120L, board.intent.getLongExtra(Leaderboards.EXTRA_SCORE, 0));
		GGHelper.getInstance().init4Native(activity); // a reconnect repeats nothing
		Host.idle();
		assertEquals(2, Host.log("Games").size());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
	}
}
