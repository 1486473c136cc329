/* Stand-in for Google Play services' ConnectionResult (sign-in is a vendor's service). */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	public static final int NETWORK_ERROR = 7;

	private final int mStatusCode;

	public ConnectionResult(int statusCode) {
		mStatusCode = statusCode;
	}

	/** A missing sign-in is resolved by the user signing in; a network error has no resolution. */
	public boolean hasResolution() {
		return mStatusCode == SIGN_IN_REQUIRED;
	}
}
