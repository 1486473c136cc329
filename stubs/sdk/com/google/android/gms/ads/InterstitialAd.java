/* Stand-in for AdMob's InterstitialAd (Google Mobile Ads is a vendor's service); see AdLoader. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final Context mContext;
	private final AdLoader mLoader = new AdLoader();

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mLoader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mLoader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoader.load(mContext);
	}

	public boolean isLoaded() {
		return mLoader.loaded;
	}

	public void show() {
		mLoader.show();
	}
}
