/*
 * Stand-in for Unity Ads 1.x (an ad network is a vendor's service): init fetches the videos, which succeeds
 * online with a game id; a fetched video can show, as the whole video watched: onShow, onVideoStarted,
 * onVideoCompleted, onHide.
 */
package com.unity3d.ads.android;

import android.app.Activity;
import android.util.Log;

import standin.Device;

public class UnityAds {
	private static IUnityAdsListener sListener = null;
	private static boolean sFetched = false;

	public static void init(Activity activity, final String gameId, IUnityAdsListener listener) {
		sListener = listener;
		Log.i("UnityAds", "init " + gameId);
		Device.loadAd(activity, gameId, new Device.Loading() {
			@Override
			public void onLoadResult(boolean loaded) {
				sFetched = loaded;
				if (loaded) {
					sListener.onFetchCompleted();
				} else {
					sListener.onFetchFailed();
				}
			}
		});
	}

	public static boolean canShow() {
		return sFetched;
	}

	public static boolean show() {
		if (!sFetched) {
			return false;
		}
		Log.i("UnityAds", "show");
		Device.post(new Runnable() {
			@Override
			public void run() {
				sListener.onShow();
				sListener.onVideoStarted();
				sListener.onVideoCompleted("reward", false);
				sListener.onHide();
			}
		});
		return true;
	}
}
