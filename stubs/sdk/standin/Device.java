/*
 * Stand-in helper shared by the stand-ins of stubs/sdk (not part of any vendor's SDK): the device state
 * that the vendors' services depend on, and the main looper on which their callbacks arrive.
 */
package standin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class Device {
	/** Online means that ConnectivityManager reports an active, connected network. */
	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The device's Google account, which Google sign-in uses: the first of type "com.google", or null. */
	public static Account googleAccount(Context context) {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
		return accounts.length > 0 ? accounts[0] : null;
	}

	/** The outcome of an ad's load, handed to the ad when it arrives. */
	public interface Loading {
		void onLoadResult(boolean loaded);
	}

	/** Online and with a unit or placement id, an ad loads; the result is posted to the main looper. */
	public static void loadAd(Context context, String id, final Loading ad) {
		final boolean loaded = isOnline(context) && id != null && id.length() > 0;
		post(new Runnable() {
			@Override
			public void run() {
				ad.onLoadResult(loaded);
			}
		});
	}

	/** Callbacks are posted to the main looper, never run inside the call that causes them. */
	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
