/*
 * Stand-in for Google sign-in's GoogleSignInApi (sign-in is a vendor's service). A connected client is
 * signed in with the device's Google account. The sign-in screen is Google's and is not here: its result
 * names the chosen account under AccountManager.KEY_ACCOUNT_NAME, as Android's account chooser does.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;

import standin.Device;

public class GoogleSignInApi {
	public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

	public Intent getSignInIntent(GoogleApiClient client) {
		return new Intent(ACTION_SIGN_IN);
	}

	public GoogleSignInResult getSignInResultFromIntent(Intent data) {
		String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		return new GoogleSignInResult(email == null ? null : new GoogleSignInAccount(email));
	}

	public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
		Account account = client.isConnected() ? Device.googleAccount(client.getContext()) : null;
		return new OptionalPendingResult<GoogleSignInResult>(
				new GoogleSignInResult(account == null ? null : new GoogleSignInAccount(account.name)));
	}
}
