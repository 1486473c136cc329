/*
 * Stand-in for Google Play services' GoogleApiClient (sign-in and Play Games are a vendor's service):
 * connecting signs in with the device's Google account. Offline it fails with NETWORK_ERROR, without an
 * account with SIGN_IN_REQUIRED; the outcome is posted to the main looper.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import standin.Device;

public class GoogleApiClient {
	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final Context mContext;
	private final ConnectionCallbacks mCallbacks;
	private final OnConnectionFailedListener mFailedListener;
	private boolean mConnected = false;

	private GoogleApiClient(Builder builder) {
		mContext = builder.mContext;
		mCallbacks = builder.mCallbacks;
		mFailedListener = builder.mFailedListener;
	}

	public Context getContext() {
		return mContext;
	}

	public void connect() {
		Device.post(new Runnable() {
			@Override
			public void run() {
				Account account = Device.googleAccount(mContext);
				if (!Device.isOnline(mContext)) {
					mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
				} else if (account == null) {
					mFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
				} else {
					mConnected = true;
					Log.i("GoogleApiClient", "connected " + account.name);
					mCallbacks.onConnected(null);
				}
			}
		});
	}

	public boolean isConnected() {
		return mConnected;
	}

	public static class Builder {
		private final Context mContext;
		private final ConnectionCallbacks mCallbacks;
		private final OnConnectionFailedListener mFailedListener;

		public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
			mContext = context;
			mCallbacks = callbacks;
			mFailedListener = failedListener;
		}

		/**
		 * The api argument is ignored in this stub, as is the scope in addScope below, unlike Play
		 * services, whose builder records each added API and scope so the client connects to those
		 * APIs and requests those scopes.
		 */
		public Builder addApi(Api api) {
			return this;
		}

		public Builder addScope(Scope scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(this);
		}
	}
}
