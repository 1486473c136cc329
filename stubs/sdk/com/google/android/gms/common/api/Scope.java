/* Stand-in for Google Play services' Scope (sign-in is a vendor's service): an OAuth scope. */
package com.google.android.gms.common.api;

public final class Scope {
	private final String mScopeUri;

	public Scope(String scopeUri) {
		mScopeUri = scopeUri;
	}
}
