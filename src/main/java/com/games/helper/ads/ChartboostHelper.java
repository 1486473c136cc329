/*
 * Wraps the Chartboost SDK for interstitial and rewarded-video ads at the "Default" location and
 * serves as its delegate. init registers the app, caches both kinds of ad and installs this
 * singleton as the delegate, so it must run before any show. The show methods report WILL_SHOW or
 * LOADFAIL through AdsHelper and issue a new cache request each time. The delegate callbacks set
 * AdsHelper.stateShow and, on close during a gift show (typeSHow 1), report it as the gift result
 * before resetting both fields.
 */
package com.games.helper.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.games.activities.GameActivity;

public class ChartboostHelper extends ChartboostDelegate{

	private static GameActivity mActivity = GameActivity.appActivity;
	private static ChartboostHelper mInstance = null;
	
	private ChartboostHelper() {
	}
	
	
	public static ChartboostHelper getInstance() {
		if (mInstance == null) {
			mInstance = new ChartboostHelper();
		}
		return mInstance;
	}
	
	public void init() {
		Chartboost.startWithAppId(mActivity, 
                "YOUR_CHARTBOOST_APP_ID", 
                "YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate( mActivity );
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheRewardedVideo("Default");
		Chartboost.setDelegate(this);
	}
	
	/**
	 * A cache request is issued before showing so that the next interstitial loads while this one
	 * is displayed. Returns true only when an ad was available.
	 */
	public boolean showInterstitial() {
		boolean result  = false;
		if( Chartboost.hasInterstitial("Default") == true ) {
			Chartboost.cacheInterstitial("Default");
			Chartboost.showInterstitial("Default");
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_CHARTBOSST);
			result = true;
		}
		else {
			Chartboost.cacheInterstitial("Default");
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_CHARTBOSST);
		}
		
		return result;
	}
	
	public boolean showVideo() {
		boolean result  = false; 
		if( Chartboost.hasRewardedVideo("Default") == true ) {
			Chartboost.cacheRewardedVideo("Default");
			Chartboost.showRewardedVideo("Default");
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_CHARTBOSST);
			result = true;
		}
		else {
			// As on the interstitial path, a miss issues a cache request so a later call can succeed.
			Chartboost.cacheRewardedVideo("Default");
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_CHARTBOSST);
		}
		
		return result;
	}
	
	/**
	 * Sends no WILL_SHOW report. The gift result comes from didDisplayInterstitial, which sets
	 * ADS_S_COM, and didCloseInterstitial, which reports it because showAdGift set typeSHow to 1.
	 * A miss reports LOADFAIL directly.
	 */
	public boolean showGift() {
		boolean result  = false;
		if( Chartboost.hasInterstitial("Default") == true ) {
			Chartboost.cacheInterstitial("Default");
			Chartboost.showInterstitial("Default");
			result = true;
		}
		else {
			Chartboost.cacheInterstitial("Default");
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL);
		}
		
		return result;
	}
	
	//-----------------------------------------------------------
	@Override
	public void didFailToLoadInterstitial(String location,
			CBError.CBImpressionError error) {
		super.didFailToLoadInterstitial(location, error);
		// A failed load clears the shared show state, unless an ad is on screen: the cache request
		// made just before a show can fail while it is displayed, and its close still reports.
		if(!Chartboost.isAnyViewVisible()) {
			AdsHelper.getInstance().typeSHow = 0;
			AdsHelper.getInstance().stateShow = 0;
		}
	}


	@Override
	public void didCacheInterstitial(String location) {
		super.didCacheInterstitial(location);
	}


	@Override
	public void didDisplayInterstitial(String location) {
		super.didDisplayInterstitial(location);
		// For a gift shown as an interstitial, being displayed counts as completed.
		AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_COM;
	}


	@Override
	public void didDismissInterstitial(String location) {
		super.didDismissInterstitial(location);
	}


	@Override
	public void didCloseInterstitial(String location) {
		super.didCloseInterstitial(location);
		// Full shows (typeSHow 0) report nothing on close; the reset prepares the fields for the
		// next show.
		if(AdsHelper.getInstance().typeSHow == 1) {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
		}
		
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = 0;
	}


	@Override
	public void didFailToRecordClick(String uri, CBError.CBClickError error) {
		super.didFailToRecordClick(uri, error);
	}


	@Override
	public void didClickInterstitial(String location) {
		super.didClickInterstitial(location);
	}


	@Override
	public void didFailToLoadRewardedVideo(String location,
			CBError.CBImpressionError error) {
		super.didFailToLoadRewardedVideo(location, error);
		// Unlike the interstitial failure, this resets the state even while a view is visible.
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = 0;
	}


	@Override
	public void didCacheRewardedVideo(String location) {
		super.didCacheRewardedVideo(location);
	}


	@Override
	public void didDisplayRewardedVideo(String location) {
		super.didDisplayRewardedVideo(location);
	}


	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		super.didCompleteRewardedVideo(location, reward);
		AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_COM;
	}


	@Override
	public void didDismissRewardedVideo(String location) {
		super.didDismissRewardedVideo(location);
	}


	@Override
	public void didCloseRewardedVideo(String location) {
		super.didCloseRewardedVideo(location);
		// A video closed before completion leaves stateShow at 0, which is reported as
		// ADS_S_LOADFAIL.
		if(AdsHelper.getInstance().typeSHow == 1) {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
		}
		
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = 0;
	}


	@Override
	public void didClickRewardedVideo(String location) {
		super.didClickRewardedVideo(location);
	}
	
	
	

}
