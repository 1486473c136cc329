/*
 * Stand-in for Google sign-in's GoogleSignInApi (sign-in is a vendor's service). A connected client is
 * signed in with the device's Google account: the first silent sign-in of an account is pending, its result
 * posted to the main looper, and later ones are answered at once from that. The sign-in screen is Google's
 * and is not here: its result names the chosen account under AccountManager.KEY_ACCOUNT_NAME, as Android's
 * account chooser does; without an intent there is no result (null).
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

import java.util.HashSet;
import java.util.Set;

import standin.Device;

public class GoogleSignInApi {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	/** The accounts signed in silently before, whose sign-in is answered at once. */
	private final Set<String> mSignedIn = new HashSet<String>();

	public Intent getSignInIntent(GoogleApiClient client) {
		return new Intent(ACTION_SIGN_IN);
	}

	public GoogleSignInResult getSignInResultFromIntent(Intent data) {
		if (data == null) {
			return null;
		}
		String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		return new GoogleSignInResult(email == null ? null : new GoogleSignInAccount(email));
	}

	public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
		Account account = client.isConnected() ? Device.googleAccount(client.getContext()) : null;
		final GoogleSignInResult result = new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account.name));
		if (account != null && !mSignedIn.add(account.name)) {
			return new OptionalPendingResult<GoogleSignInResult>(result);
		}
		final OptionalPendingResult<GoogleSignInResult> pending = new OptionalPendingResult<GoogleSignInResult>(null);
		Device.post(new Runnable() {
			@Override
			public void run() {
				pending.setResult(result);
			}
		});
		return pending;
	}
}
