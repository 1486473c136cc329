/*
 * Routes the game's ad requests to per-network helpers and sends ad events back to native code.
 * Static entry points pick a network by an ADS_TYPE_* code and post show calls to the UI thread.
 * The singleton's typeSHow and stateShow fields carry the kind of show in progress and its outcome
 * from the show call to the network's close callback. The javaOnshow* methods deliver ADS_S_*
 * states to the native onShow* methods on the GL thread.
 */
package com.games.helper.ads;

import android.os.Handler;

import com.games.activities.GameActivity;

public class AdsHelper {
	
	private static AdsHelper mInstance = null;
	private static GameActivity mActivity = GameActivity.appActivity;
	/**
	 * Requested banner visibility; the Admode bottom banner reads it on load to decide whether to
	 * appear.
	 */
	public boolean isShowBanner = false;
	/**
	 * typeSHow is 0 for a full show and 1 for a gift show. stateShow is the gift result reported
	 * when the ad closes.
	 */
	public int typeSHow = 0;
	public int stateShow = 0;
	/**
	 * This initial value sends banners to FBAds; showBanner uses Admode only when this equals
	 * ADS_TYPE_ADMODE.
	 */
	private static int mAdsTypeBanner = AdsHelper.ADS_TYPE_FB;
	
	public static final boolean ENABLE_ADMODE = true;
	public static final boolean ENABLE_FB = true;
	public static final boolean ENABLE_UNITY = true;
	public static final boolean ENABLE_CHARTBOOST = true;
	
	public static final int ADS_TYPE_ADMODE = 0;
	public static final int ADS_TYPE_FB = 1;
	public static final int ADS_TYPE_UNITY = 2;
	public static final int ADS_TYPE_CHARTBOSST = 3;
	
	public static final int ADS_S_LOADFAIL = 0;
	public static final int ADS_S_LOAD_OK = 1;
	public static final int ADS_S_WILL_SHOW = 2;
	public static final int ADS_S_DID_CLICK = 3;
	public static final int ADS_S_NOT_COM = 4;
	public static final int ADS_S_COM = 5;
	public static final int ADS_S_WILL_DIS = 6;
	public static final int ADS_S_DID_DIS = 7;
	public static final int ADS_S_START_FAIL = 8;
	
	public static final int mTypeShowFull = 1;
	public static final int mTypeShowGift = 1;
	//-----------------------------------------------------------
	public native void enableAds(int type);
	public native void onShowFull(int state, int type);
	public native void onShowGift(int state, int type);
	public native void onShowBanner(int state, int type);
	//-----------------------------------------------------------
	private AdsHelper() {
		
	}
	
	public static AdsHelper getInstance() {
		if(mInstance == null)
			mInstance = new AdsHelper();
		return mInstance;
	}
	
	/**
	 * Only ADS_TYPE_ADMODE and ADS_TYPE_FB preload here; any other code does nothing.
	 * loadGiftIfNeed behaves the same way.
	 */
	public static void loadFullIfNeed(int type) {
		switch (type) {
			case ADS_TYPE_ADMODE: {
				Admode.getInstance().loadFullIfNeed();
				break;
			}case ADS_TYPE_FB: {
				FBAds.getInstance().loadFullIfNeed();
				break;
			}
		}
	}
	
	public static void loadGiftIfNeed(int type) {
		
		
		switch (type) {
			case ADS_TYPE_ADMODE: {
				Admode.getInstance().loadGiftIfNeed();
				break;
			}case ADS_TYPE_FB: {
				FBAds.getInstance().loadGiftIfNeed();
				break;
			}
		}
	}
	
	
	/**
	 * Shared state is reset on the caller's thread before the show is posted. Unity maps to
	 * showVideo and Chartboost to showInterstitial. An unknown type shows nothing and reports
	 * nothing.
	 */
	public static void showAdFull(final int typeAds, final boolean isShowStart) {
		AdsHelper.getInstance().typeSHow = 0;
		AdsHelper.getInstance().stateShow = 0;
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				switch (typeAds) {
				case ADS_TYPE_ADMODE: {
					Admode.getInstance().showFull(isShowStart);
					break;
				}case ADS_TYPE_FB: {
					FBAds.getInstance().showFull(isShowStart);
					break;
				}case ADS_TYPE_UNITY: {
					UnityAdsHeler.getInstance().showVideo();
					break;
				}case ADS_TYPE_CHARTBOSST: {
					ChartboostHelper.getInstance().showInterstitial();
					break;
				}
				}
			}
		});
		
	}
	
	/**
	 * Setting typeSHow to 1 is what makes the Chartboost close callbacks report a gift result.
	 */
	public static void showAdGift(final int typeAds) {
		AdsHelper.getInstance().typeSHow = 1;
		AdsHelper.getInstance().stateShow = 0;
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				switch (typeAds) {
				case ADS_TYPE_ADMODE: {
					Admode.getInstance().showgift();
					break;
				}case ADS_TYPE_FB: {
					FBAds.getInstance().showGift();
					break;
				}case ADS_TYPE_UNITY: {
					UnityAdsHeler.getInstance().showGift();
					break;
				}case ADS_TYPE_CHARTBOSST: {
					ChartboostHelper.getInstance().showGift();
					break;
				}
				}
			}
		});
		
	}
	
	/**
	 * A gravity of 0 puts the banner at the top; any other value puts it at the bottom.
	 */
	public static void showBanner(int gravity) {
		AdsHelper.getInstance().isShowBanner = true;
		if(gravity == 0) {
			if(mAdsTypeBanner == ADS_TYPE_ADMODE) {
				Admode.getInstance().showBannerTop();
			}
			else {
				FBAds.getInstance().showBannerTop();
			}
		}
		else{
			if(mAdsTypeBanner == ADS_TYPE_ADMODE) {
				Admode.getInstance().showBanerBottom();
			}
			else {
				FBAds.getInstance().showBanerBottom();
			}
		}
	}
	
	/**
	 * Hides both networks' banners, whichever one is showing.
	 */
	public static void hideBanner() {
		AdsHelper.getInstance().isShowBanner = false;
		Admode.getInstance().hideBanner();
		FBAds.getInstance().hideBanner();
	}
	
	public static boolean isSHowbanner() {
		boolean isShow = FBAds.getInstance().isSHowbanner();
		if(!isShow){
			isShow = Admode.getInstance().isSHowbanner();
		} 
		return isShow;
	}
	
	/**
	 * Takes the larger of the two heights plus 4. For example, FB 90 and Admode 94 give 98.
	 */
	public static int getHeightBanner() {
		int heiFB = FBAds.getInstance().getHeightBanner();
		int heiAM = Admode.getInstance().getHeightBanner();
		return heiFB > heiAM ? heiFB+4 : heiAM + 4;
	}
	//quy dinh:
	//state:
	//ADS_S_LOADFAIL = 0;
	//ADS_S_LOAD_OK = 1;
	//ADS_S_WILL_SHOW = 2;
	//ADS_S_DID_CLICK = 3;
	//ADS_S_NOT_COM = 4;
	//ADS_S_COM = 5;
	//ADS_S_WILL_DIS = 6;
	//ADS_S_DID_DIS = 7;
	//ADS_S_START_FAIL = 8;
	//type:
	//ADS_TYPE_ADMODE = 0;
	//ADS_TYPE_FB = 1;
	//ADS_TYPE_UNITY = 2;
	//ADS_TYPE_CHARTBOSST = 3;
	public void javaOnshowFull(final int state /*0: load fail*/, final int type) {
		// Failure states are posted to the GL thread at once. Every other state waits 50 ms on the
		// main looper first, so a failure can reach native code before a success that was posted
		// earlier.
		if(state == ADS_S_LOADFAIL || state == ADS_S_START_FAIL) {
			mActivity.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					onShowFull(state, type);			
				}
			});
		}
		else {
			Handler h = new Handler(mActivity.getMainLooper());
			h.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mActivity.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onShowFull(state, type);			
						}
					});
				}
			}, 50);
		}
		
	}
	//---------------------------------------------------
	public void javaOnshowGift(final int state) {
		// Like full-ad failures, a load failure skips the 50 ms delay.
		if(state == ADS_S_LOADFAIL) {
			mActivity.runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					// The native side always receives type 0 here, whichever network showed the
					// gift.
					onShowGift(state, 0);			
				}
			});
		}
		else {
			Handler h = new Handler(mActivity.getMainLooper());
			h.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					mActivity.runOnGLThread(new Runnable() {
						
						@Override
						public void run() {
							onShowGift(state, 0);			
						}
					});
				}
			}, 50);
		}
		
	}
	
	/**
	 * Banner events are posted with no delay.
	 */
	public void javaOnshowBanner(final int state, final int type) {
		mActivity.runOnGLThread(new Runnable() {
			
			@Override
			public void run() {
				onShowBanner(state, type);			
			}
		});
	}
	
}
