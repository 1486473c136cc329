/*
 * Walks the failing paths of Play Games login. Offline, login ends without starting any activity.
 * Online without an account, init4Native starts the sign-in screen for request code 9001. A
 * cancelled sign-in reports failure to the game, and a completed one, with the account now on the
 * device, reports the login. The game must see exactly three onLogin lines: two failures, then one
 * success.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.NetworkInfo;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesSignInTest {
	@Test
	public void failedConnectionsFailTheLoginOrAskThePlayerToSignIn() {
		GameActivity activity = Host.start();
		ShadowActivity shadow = shadowOf(activity);
		// The live network info is kept so it can be restored after the offline case.
		NetworkInfo online = Host.connectivity().getActiveNetworkInfo();
		Host.offline();
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity);
		Host.idle();
		assertNull(shadow.getNextStartedActivity());
		shadowOf(Host.connectivity()).setActiveNetworkInfo(online);

		// null stands for the player cancelling the sign-in screen, and an email for completing
		// it.
		String[] answers = { null, "player@example.com" };
		for (String email : answers) {
			GGHelper.getInstance().init4Native(activity);
			Host.idle();
			ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
			assertEquals(9001, signIn.requestCode);
			if (email == null) {
				shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
			} else {
				shadowOf(AccountManager.get(activity)).addAccount(new Account(email, "com.google"));
				// The account is added before the result is delivered, so the reconnect that
				// RESULT_OK starts can find it.
				shadow.receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
			}
			Host.idle();
		}
		String noLogin = "onLogin 0 \"\" \"\" \"\" \"\"";
		assertEquals(3, Host.game().size());
		assertEquals(noLogin, Host.game().get(0));
		assertEquals(noLogin, Host.game().get(1));
		assertTrue(Host.game().get(2).matches("onLogin 1 \\d+ \"\" player@example.com player"));
	}
}
