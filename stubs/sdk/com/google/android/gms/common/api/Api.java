/* Stand-in for Google Play services' Api (sign-in and Play Games are a vendor's service): an API's name. */
package com.google.android.gms.common.api;

public final class Api {
	private final String mName;

	public Api(String name) {
		mName = name;
	}
}
