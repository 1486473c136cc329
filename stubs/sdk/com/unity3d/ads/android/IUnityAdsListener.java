/* Stand-in for Unity Ads 1.x's IUnityAdsListener (an ad network is a vendor's service). */
package com.unity3d.ads.android;

public interface IUnityAdsListener {
	void onFetchCompleted();

	void onFetchFailed();

	void onShow();

	void onVideoStarted();

	void onVideoCompleted(String rewardItemKey, boolean skipped);

	void onHide();
}
