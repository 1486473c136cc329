/*
 * Checks that once GameHelper registers its network receiver, each connectivity broadcast gives
 * the game a number for the current network, and that after unregistering a broadcast gives it
 * nothing. Wi-Fi and mobile states are set on Robolectric's shadow ConnectivityManager before each
 * broadcast.
 */
package com.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import com.games.Host;
import com.games.activities.GameActivity;
import com.games.helper.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	/**
	 * Builds a NetworkInfo of the given type whose detailed and simple states are both connected
	 * or both disconnected, with subtype 0 and marked available.
	 */
	private static NetworkInfo network(int type, boolean up) {
		return ShadowNetworkInfo.newInstance(up ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true,
				up ? State.CONNECTED : State.DISCONNECTED);
	}

	@Test
	public void connectivityChangesReachTheGameUntilUnregistered() {
		GameActivity activity = Host.start();
		Application app = RuntimeEnvironment.getApplication();
		GameHelper.getInstance().registerNetworkChange(activity);
		assertEquals(1, Host.networkReceivers());

		// Both Wi-Fi and mobile up, then only mobile up, then neither; the three cases are
		// expected to give three different codes, 1, 2 and 0.
		boolean[][] states = { { true, true }, { false, true }, { false, false } };
		for (boolean[] state : states) {
			shadowOf(Host.connectivity()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, state[0]));
			shadowOf(Host.connectivity()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, state[1]));
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			Host.idle();
		}
		GameHelper.getInstance().unRegisterNetworkChange(activity);
		// This broadcast comes after unregistering, and the expected log has no fourth line for
		// it.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		Host.idle();
		assertEquals(Arrays.asList("onChangeNetwork 1", "onChangeNetwork 2", "onChangeNetwork 0"), Host.game());
	}
}
