/*
 * Stand-in for AdMob's loading and showing (Google Mobile Ads is a vendor's service), shared by AdView and
 * InterstitialAd: online and with a unit id an ad loads, otherwise it fails; a shown ad opens, then closes.
 * The listener is read when the callback runs, as the app sets it after loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import standin.Device;

class AdLoader implements Device.Loading {
	static final int ERROR_CODE_INVALID_REQUEST = 1;
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	AdListener listener = null;
	String adUnitId = null;
	boolean loaded = false;

	void load(Context context) {
		Log.i("AdMob", "loadAd " + adUnitId);
		Device.loadAd(context, adUnitId, this);
	}

	@Override
	public void onLoadResult(boolean ok) {
		loaded = ok;
		if (listener == null) {
			return;
		}
		if (ok) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(adUnitId == null || adUnitId.length() == 0
					? ERROR_CODE_INVALID_REQUEST : ERROR_CODE_NETWORK_ERROR);
		}
	}

	void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Log.i("AdMob", "show " + adUnitId);
		Device.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdOpened();
					listener.onAdClosed();
				}
			}
		});
	}
}
