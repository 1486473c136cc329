/*
 * Stand-in for Google Play services' OptionalPendingResult (sign-in is a vendor's service): a result at hand,
 * or one still pending, handed to its callback when it arrives.
 */
package com.google.android.gms.common.api;

public class OptionalPendingResult<R> {
	private R mResult;
	private ResultCallback<R> mCallback = null;

	public OptionalPendingResult(R result) {
		mResult = result;
	}

	public boolean isDone() {
		return mResult != null;
	}

	public R get() {
		return mResult;
	}

	public void setResultCallback(ResultCallback<R> callback) {
		mCallback = callback;
	}

	/** The pending result arrives. */
	public void setResult(R result) {
		mResult = result;
		if (mCallback != null) {
			mCallback.onResult(result);
		}
	}
}
