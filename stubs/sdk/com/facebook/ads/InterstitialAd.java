/*
 * Stand-in for Facebook Audience Network's InterstitialAd (an ad network is a vendor's service): online and
 * with a placement id it loads, otherwise onError; a shown ad is displayed, then dismissed.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import standin.Device;

public class InterstitialAd implements Ad, Device.Loading {
	private final Context mContext;
	private final String mPlacementId;
	private InterstitialAdListener mListener = null;
	private boolean mLoaded = false;

	public InterstitialAd(Context context, String placementId) {
		mContext = context;
		mPlacementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		Log.i("FacebookAds", "loadAd " + mPlacementId);
		Device.loadAd(mContext, mPlacementId, this);
	}

	@Override
	public void onLoadResult(boolean loaded) {
		mLoaded = loaded;
		AdView.report(mListener, this, loaded);
	}

	@Override
	public void destroy() {
		mListener = null;
		mLoaded = false;
	}

	public boolean isAdLoaded() {
		return mLoaded;
	}

	public boolean show() {
		if (!mLoaded) {
			return false;
		}
		mLoaded = false;
		Log.i("FacebookAds", "show " + mPlacementId);
		final Ad ad = this;
		Device.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onInterstitialDisplayed(ad);
					mListener.onInterstitialDismissed(ad);
				}
			}
		});
		return true;
	}
}
