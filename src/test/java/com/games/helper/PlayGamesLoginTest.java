/*
 * Logs in twice with a Google account on the device, each time by calling login and then
 * init4Native. The game must get exactly one onLogin per login, both lines identical: status 1, a
 * numeric field, an empty field, the account email and the name player.
 */
package com.games.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.games.Host;
import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesLoginTest {
	@Test
	public void loginWithTheDevicesGoogleAccountReachesTheGame() {
		GameActivity activity = Host.start();
		shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity);
		Host.idle();
		GGHelper.login();
		GGHelper.getInstance().init4Native(activity); // a reconnect logs in no one
		Host.idle();
		assertEquals(2, Host.game().size());
		assertEquals(Host.game().get(0), Host.game().get(1));
		assertTrue(Host.game().get(1), Host.game().get(1).matches("onLogin 1 \\d+ \"\" player@example.com player"));
	}
}
