/*
 * Stand-in for AdMob's banner AdView (Google Mobile Ads is a vendor's service): a view of the ad size, a
 * solid placeholder where the ad would be drawn; loading as in AdLoader.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdLoader mLoader = new AdLoader();
	private AdSize mAdSize = null;

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(66, 133, 244));
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
		setMinimumWidth(adSize.getWidthInPixels(getContext()));
		setMinimumHeight(adSize.getHeightInPixels(getContext()));
	}

	public AdSize getAdSize() {
		return mAdSize;
	}

	public void setAdUnitId(String adUnitId) {
		mLoader.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mLoader.listener = listener;
	}

	public void loadAd(AdRequest request) {
		mLoader.load(getContext());
	}

	/** Releases the banner: it reports nothing more. */
	public void destroy() {
		mLoader.listener = null;
	}
}
