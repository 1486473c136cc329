package com.games.helper.ads;

import com.games.activities.GameActivity;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class UnityAdsHeler implements IUnityAdsListener {
	private static GameActivity mActivity = GameActivity.appActivity;
	private static com.games.helper.ads.UnityAdsHeler mInstance = null;
	
	private UnityAdsHeler() {	
	}
	
	public static com.games.helper.ads.UnityAdsHeler getInstance() {
		if (mInstance == null) {
			mInstance = new com.games.helper.ads.UnityAdsHeler();
		}
		return mInstance;
	}

	public void init() {
		// Registers this object as the listener, so the callbacks below update AdsHelper state.
		UnityAds.init(mActivity, "YOUR_UNITY_GAME_ID", this);
	}

	public boolean showVideo() {
		if (UnityAds.canShow()) {
			AdsHelper.getInstance().javaOnshowFull(2, 2);
			UnityAds.show();
			return true;
		} else {
			AdsHelper.getInstance().javaOnshowFull(0, 2);
			return false;			
		}
	}
	public boolean showGift() {
		if (UnityAds.canShow()) {
			UnityAds.show();
			return true;
		} else {
			AdsHelper.getInstance().javaOnshowGift(0);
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
	public void onVideoCompleted(String arg0, boolean arg1) {
		AdsHelper.getInstance().stateShow = 5;
	}
	@Override
	public void onHide() {
		// stateShow reaches the gift callback only when typeSHow is 1. It is 5 after a completed
		// video; otherwise it is whatever it held before, which is 8 after an earlier hide.
		if (AdsHelper.getInstance().typeSHow == 1) {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
		}
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = 8;
	}
}
