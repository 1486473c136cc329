/* Stand-in for Google Play services' ResultCallback (sign-in is a vendor's service): told a pending result. */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
	void onResult(R result);
}
