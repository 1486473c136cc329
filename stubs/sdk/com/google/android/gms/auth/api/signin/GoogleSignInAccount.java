/*
 * Stand-in for Google sign-in's GoogleSignInAccount (sign-in is a vendor's service). Google's servers give
 * the id and the name; here both are made from the account's e-mail address: the id a number from it, the
 * name the part before '@'.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String mEmail;

	GoogleSignInAccount(String email) {
		mEmail = email;
	}

	public String getId() {
		return String.valueOf(mEmail.hashCode() & 0x7fffffff);
	}

	public String getEmail() {
		return mEmail;
	}

	public String getDisplayName() {
		int at = mEmail.indexOf('@');
		return at < 0 ? mEmail : mEmail.substring(0, at);
	}
}
