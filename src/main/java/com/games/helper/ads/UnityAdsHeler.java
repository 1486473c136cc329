/*
 * Wraps the Unity Ads library as a lazily created singleton that registers itself as the library's
 * listener and shows videos for the full-screen and gift slots. Results are reported through
 * AdsHelper; for gifts, onVideoCompleted and onHide carry the outcome through AdsHelper.stateShow
 * and typeSHow.
 */
package com.games.helper.ads;

import com.games.activities.GameActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityAdsHeler implements IUnityAdsListener {
	private static GameActivity mActivity = GameActivity.appActivity;
	private static UnityAdsHeler mInstance = null;
	
	private UnityAdsHeler() {	
	}
	
	public static UnityAdsHeler getInstance() {
		if (mInstance == null) {
			mInstance = new UnityAdsHeler();
		}
		return mInstance;
	}

	/**
	 * Registers this object, so the callbacks below receive the library's events.
	 */
	public void init() {
		UnityAds.init(mActivity, "YOUR_UNITY_GAME_ID", this);
	}

	public boolean showVideo() {
		if (UnityAds.canShow()) {
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_UNITY);
			UnityAds.show();
			return true;
		} else {
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_UNITY);
			return false;			
		}
	}
	/**
	 * Unlike showVideo, no WILL_SHOW is reported; the gift result comes later from onHide, and
	 * only when typeSHow is 1.
	 */
	public boolean showGift() {
		if (UnityAds.canShow()) {
			UnityAds.show();
			return true;
		} else {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL);
			return false;			
		}
	}
	///interface ///////////
	
	@Override
	public void onFetchFailed() {
	}
	@Override
	public void onFetchCompleted() {
	}
	@Override
	public void onShow() {
	}
	@Override
	public void onVideoStarted() {
	}
	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		// Records completion for onHide to forward; the skipped flag is not consulted.
		AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_COM;
	}
	@Override
	public void onHide() {
		// stateShow reaches the gift callback only when typeSHow is 1. It is ADS_S_COM after a
		// completed video; otherwise it is whatever it held before, ADS_S_START_FAIL after an
		// earlier hide.
		if (AdsHelper.getInstance().typeSHow == 1) {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
		}
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_START_FAIL;
	}
}
