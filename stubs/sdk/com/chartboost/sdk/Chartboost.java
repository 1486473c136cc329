/*
 * Stand-in for the Chartboost SDK (an ad network is a vendor's service): a cache request for a location
 * loads online (didCache…) and fails offline (didFailToLoad…); showing a cached ad uses it up and reports
 * didDisplay…, didComplete… for a rewarded video, didDismiss… and didClose…, as a person watching it whole.
 * The ad is on screen from the show until it is dismissed.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

import standin.Device;

public class Chartboost {
	private static Activity sActivity = null;
	private static ChartboostDelegate sDelegate = null;
	private static final Set<String> sInterstitials = new HashSet<String>();
	private static final Set<String> sRewardedVideos = new HashSet<String>();
	private static boolean sVisible = false;

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		sActivity = activity;
		Log.i("Chartboost", "startWithAppId " + appId);
	}

	/** Activity lifecycle: the stand-in keeps no state of its own for it. */
	public static void onCreate(Activity activity) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		sDelegate = delegate;
	}

	public static void cacheInterstitial(String location) {
		cache(location, false);
	}

	public static boolean hasInterstitial(String location) {
		return sInterstitials.contains(location);
	}

	public static void showInterstitial(String location) {
		show(location, false);
	}

	public static boolean isAnyViewVisible() {
		return sVisible;
	}

	public static void cacheRewardedVideo(String location) {
		cache(location, true);
	}

	public static boolean hasRewardedVideo(String location) {
		return sRewardedVideos.contains(location);
	}

	public static void showRewardedVideo(String location) {
		show(location, true);
	}

	private static void cache(final String location, final boolean rewarded) {
		Log.i("Chartboost", (rewarded ? "cacheRewardedVideo " : "cacheInterstitial ") + location);
		Device.loadAd(sActivity, location, new Device.Loading() {
			@Override
			public void onLoadResult(boolean loaded) {
				if (loaded) {
					(rewarded ? sRewardedVideos : sInterstitials).add(location);
				}
				if (sDelegate == null) {
					return;
				}
				if (loaded && rewarded) {
					sDelegate.didCacheRewardedVideo(location);
				} else if (loaded) {
					sDelegate.didCacheInterstitial(location);
				} else if (rewarded) {
					sDelegate.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				} else {
					sDelegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.INTERNET_UNAVAILABLE);
				}
			}
		});
	}

	private static void show(final String location, final boolean rewarded) {
		if (!(rewarded ? sRewardedVideos : sInterstitials).remove(location)) {
			return;
		}
		Log.i("Chartboost", (rewarded ? "showRewardedVideo " : "showInterstitial ") + location);
		sVisible = true;
		Device.post(new Runnable() {
			@Override
			public void run() {
				if (sDelegate == null) {
					sVisible = false;
					return;
				}
				if (rewarded) {
					sDelegate.didDisplayRewardedVideo(location);
					sDelegate.didCompleteRewardedVideo(location, 1);
					sDelegate.didDismissRewardedVideo(location);
					sVisible = false;
					sDelegate.didCloseRewardedVideo(location);
				} else {
					sDelegate.didDisplayInterstitial(location);
					sDelegate.didDismissInterstitial(location);
					sVisible = false;
					sDelegate.didCloseInterstitial(location);
				}
			}
		});
	}
}
