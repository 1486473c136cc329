/* Stand-in for Google Play services' OptionalPendingResult (sign-in is a vendor's service): a result at hand. */
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> {
	private final R mResult;

	public OptionalPendingResult(R result) {
		mResult = result;
	}

	public boolean isDone() {
		return mResult != null;
	}

	public R get() {
		return mResult;
	}
}
