/*
 * Stand-in for Facebook Audience Network's banner AdView (an ad network is a vendor's service): a view of
 * the ad size, a solid placeholder where the ad would be drawn; it loads as InterstitialAd does.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import standin.Device;

public class AdView extends View implements Ad, Device.Loading {
	private final String mPlacementId;
	private AdListener mListener = null;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		mPlacementId = placementId;
		float density = context.getResources().getDisplayMetrics().density;
		setMinimumWidth(Math.round(adSize.getWidth() * density));
		setMinimumHeight(Math.round(adSize.getHeight() * density));
		setBackgroundColor(Color.rgb(24, 119, 242));
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		Log.i("FacebookAds", "loadAd " + mPlacementId);
		Device.loadAd(getContext(), mPlacementId, this);
	}

	@Override
	public void onLoadResult(boolean loaded) {
		report(mListener, this, loaded);
	}

	/** Tells the listener, if any, that the ad loaded or failed; InterstitialAd reports the same way. */
	static void report(AdListener listener, Ad ad, boolean loaded) {
		if (listener == null) {
			return;
		}
		if (loaded) {
			listener.onAdLoaded(ad);
		} else {
			listener.onError(ad, AdError.NETWORK_ERROR);
		}
	}

	public void disableAutoRefresh() {
	}

	@Override
	public void destroy() {
		mListener = null;
	}
}
