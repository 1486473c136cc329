/*
 * Manages Facebook Audience Network ads for the game activity: a start interstitial that shows
 * itself once it loads, a preloaded gameplay interstitial, a gift interstitial, and one banner at
 * the bottom or top of the screen. Each interstitial lives in a static field that its listener
 * sets back to null after dismissal or error, which is what lets the load-if-needed methods build
 * a fresh one. Ad events are reported through AdsHelper, and banner load errors hand the request
 * over to Admode. The load-if-needed and banner methods post their view work to the UI thread with
 * runOnUiThread.
 */
package com.games.helper.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.games.activities.GameActivity;

public class FBAds {
	/**
	 * Read once when the class is initialized, so GameActivity.appActivity must already be set
	 * before this class is first used.
	 */
	private static GameActivity mActivity = GameActivity.appActivity;
	private static FBAds mInstance = null;
	
	// Banner
	private static AdView adViewBannerFB = null;
	/**
	 * True while the FB banner counts as visible; read by isSHowbanner and cleared on hide and on
	 * load errors.
	 */
	private boolean mIsShowBanner = false;
	private boolean mStateShowBanner = false;
	/**
	 * Banner height in units of 28800 divided by screen height, set on load and zero when there is
	 * no banner; on a 1600-pixel tall screen it becomes 18.
	 */
	private int mHeightBanner = 0;

	/**
	 * Each reference is null when no ad of that kind is loading or loaded.
	 */
	private static InterstitialAd mStartView = null; // full start
	private static InterstitialAd mFullView = null; // full game play
	private static InterstitialAd mGiftView = null; // gift
	
	private FBAds() {
	}
	
	/**
	 * Lazily creates the single instance; no locking is done.
	 */
	public static FBAds getInstance() {
		if (mInstance == null) {
			mInstance = new FBAds();
		}
		return mInstance;
	}

	/**
	 * The null test runs on the calling thread and the load is posted to the UI thread; once
	 * loadFull has run the field is non-null, so later calls start no second request.
	 */
	public void loadFullIfNeed() {
		if (mFullView == null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadFull();
				}
			});
		}
	}
	
	/**
	 * Unlike the other two interstitials, this one calls show as soon as loading finishes, so it
	 * needs no separate show call, and it reports each lifecycle step, including load success and
	 * failure.
	 */
	private void loadStart() {
		mStartView = new InterstitialAd(mActivity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		mStartView.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onLoggingImpression(Ad ad) {				
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_FB);
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_FB);
				ad.destroy();
				mStartView = null;
			}
			
			@Override
			public void onError(Ad ad, AdError adError) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_START_FAIL, AdsHelper.ADS_TYPE_FB);
				ad.destroy();
				mStartView = null;
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOAD_OK, AdsHelper.ADS_TYPE_FB);
				mStartView.show();
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_CLICK, AdsHelper.ADS_TYPE_FB);
			}
		});
		mStartView.loadAd();
	}
	
	/**
	 * Preloads the gameplay interstitial without showing it; showFull later checks isAdLoaded.
	 * Errors are not reported, they only clear the field so the next loadFullIfNeed retries.
	 */
	public void loadFull() {
		mFullView = new InterstitialAd(mActivity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		mFullView.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onLoggingImpression(Ad ad) {				
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_FB);
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_FB);
				ad.destroy();
				mFullView = null;
				// Starts preloading the next gameplay ad right after this one closes, so one is
				// usually ready for the following showFull.
				loadFullIfNeed();
			}
			
			@Override
			public void onError(Ad ad, AdError adError) {
				ad.destroy();
				mFullView = null;
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
			}
			
			@Override
			public void onAdClicked(Ad ad) {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_CLICK, AdsHelper.ADS_TYPE_FB);
			}
		});
		mFullView.loadAd();
	}
	
	//////// gift ////////
	public void loadGiftIfNeed() {
		if (mGiftView == null) {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadGift();
				}
			});
		}
	}
	/**
	 * Reports only its dismissal, passing on AdsHelper.stateShow; a load error just clears the
	 * field, and loading again is left to loadGiftIfNeed.
	 */
	public void loadGift() {
		mGiftView = new InterstitialAd(mActivity, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		mGiftView.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onLoggingImpression(Ad ad) {				
			}
			
			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}
			
			@Override
			public void onInterstitialDismissed(Ad ad) {
				// showGift set stateShow to ADS_S_COM when it showed the ad.
				AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
				ad.destroy();
				mGiftView = null;
			}
			
			@Override
			public void onError(Ad ad, AdError adError) {
				ad.destroy();
				mGiftView = null;
			}
			
			@Override
			public void onAdLoaded(Ad ad) {
			}
			
			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		mGiftView.loadAd();
	}
	
	//////// show ads ////////
	
	public boolean showFull(boolean isShowStart) {
		// A non-null field only means loading was started; isAdLoaded keeps a request still in
		// flight from being shown.
		if ( mFullView != null && mFullView.isAdLoaded()) {
			 // Show the ad
			 // WILL_SHOW is reported by onInterstitialDisplayed.
			 mFullView.show();
			 return true;
		} else {
			// With isShowStart, a fresh start ad is requested and true is returned before it
			// loads, since its own listener shows it and reports the result. Otherwise LOADFAIL is
			// reported at once and a gameplay reload is queued.
			if (isShowStart) {
				loadStart();
				return true;
			} else {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_FB);
				loadFullIfNeed();
			}
			return false;
		}
	}
	
	public boolean showGift() {
		if ( mGiftView != null && mGiftView.isAdLoaded()) {
			 // Show the ad
			 mGiftView.show();
			 // Marks the gift as completed as soon as show is called; the dismiss listener then
			 // forwards this value through javaOnshowGift.
			 AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_COM;
			 return true;
		} else {
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL);
			return false;
		}
	}
	
	/////// BANNER ///////
	public void showBanerBottom()
	{
		mStateShowBanner = true;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {					
				// An existing banner is only made visible again; its listener stays the one set
				// when it was built.
				if (adViewBannerFB != null) {
					mIsShowBanner = true;
					adViewBannerFB.setVisibility(View.VISIBLE);
				} else {
					
					// If an Admode banner exists, Admode's showBanerBottom is called before the FB
					// banner is built.
					if (Admode.adViewBannerAdmode != null) {
						Admode.getInstance().showBanerBottom();
					} 
					DisplayMetrics dm = new DisplayMetrics();
					mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
					
					// Each new banner gets its own full-screen RelativeLayout added over the
					// activity content, with the banner bottom-aligned and centered inside it.
					RelativeLayout relativeLayout = new RelativeLayout(mActivity);
					RelativeLayout.LayoutParams paramsFullScreen = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,	LayoutParams.MATCH_PARENT);
					RelativeLayout.LayoutParams rllpWrap = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					
					rllpWrap.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

					rllpWrap.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);			
					relativeLayout.setVisibility(View.VISIBLE);
					mActivity.addContentView(relativeLayout, paramsFullScreen); 	
					mIsShowBanner = false;
					
					int y = dm.heightPixels;

					rllpWrap.setMargins(0, 0, 0, 0);
					
					adViewBannerFB = new AdView(mActivity,"YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
					relativeLayout.addView(adViewBannerFB, rllpWrap);
					// Starts hidden; onAdLoaded chooses visibility from AdsHelper.isShowBanner, so
					// a hide requested while loading is respected.
					adViewBannerFB.setVisibility(View.GONE);
					adViewBannerFB.loadAd();
					adViewBannerFB.setAdListener(new AdListener() {			
						@Override
						public void onLoggingImpression(Ad paramAd) {
						}
						@Override
						public void onError(Ad paramAd, AdError paramAdError) {
							// On failure the banner is torn down together with its container and
							// the bottom banner request passes to Admode.
							mHeightBanner = 0;
							mIsShowBanner = false;
							if (adViewBannerFB != null) {
								adViewBannerFB.disableAutoRefresh();
							}
							removeBanner();
							Admode.getInstance().showBanerBottom();
						}
						@Override
						public void onAdLoaded(Ad paramAd) {
							adViewBannerFB.requestLayout();
							if (AdsHelper.getInstance().isShowBanner) {
								mIsShowBanner = true;
								adViewBannerFB.setVisibility(View.VISIBLE);
							} else {
								adViewBannerFB.setVisibility(View.GONE);
							}
							// Heights are scaled by screen height in pixels: with y = 1600, h =
							// 16000/1600 = 10 is reported to AdsHelper and mHeightBanner becomes
							// 28800/1600 = 18.
							int h = 16000/y;
							AdsHelper.getInstance().javaOnshowBanner(AdsHelper.ADS_S_LOAD_OK, h);
							mHeightBanner = 28800/y;
						}
						@Override
						public void onAdClicked(Ad paramAd) {
						}
					});
				}				 			
			}
		});
	}
	
	public void showBannerTop(){
		mStateShowBanner = true;
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				// Destroys and removes any existing banner and its container first, so only one FB
				// banner view is kept.
				if (adViewBannerFB != null) {
					adViewBannerFB.setVisibility(View.GONE);
					adViewBannerFB.destroy();
					ViewGroup container = (ViewGroup) adViewBannerFB.getParent();
					if(container != null){
						container.removeView(adViewBannerFB);
						adViewBannerFB = null;
                         
                        ViewGroup rootView = (ViewGroup)container.getParent();
                        if(rootView != null)
                        rootView.removeView(container);
                        
					}
				}
				
				DisplayMetrics dm = new DisplayMetrics();
				mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				
				// Banner width is two thirds of the screen width, for example 720 on a
				// 1080-pixel-wide screen; a zero width falls back to 480.
				int w = dm.widthPixels * 2 / 3;
				if (w == 0) {
					w = 480;
				}
				RelativeLayout relativeLayout = new RelativeLayout(mActivity);
				RelativeLayout.LayoutParams paramsFullScreen = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,	LayoutParams.MATCH_PARENT);
				RelativeLayout.LayoutParams rllpWrap = new RelativeLayout.LayoutParams(w,LayoutParams.WRAP_CONTENT);
				
				rllpWrap.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

				rllpWrap.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);	
				
				int y =  dm.heightPixels;
				rllpWrap.addRule(RelativeLayout.ALIGN_PARENT_TOP,0);
				
				relativeLayout.setVisibility(View.VISIBLE);
				mActivity.addContentView(relativeLayout, paramsFullScreen);
				adViewBannerFB = new AdView(mActivity,"YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
				relativeLayout.addView(adViewBannerFB, rllpWrap);
				adViewBannerFB.loadAd();
				adViewBannerFB.setAdListener(new AdListener() {			
					@Override
					public void onLoggingImpression(Ad paramAd) {
					}
					@Override
					public void onError(Ad paramAd, AdError paramAdError) {
						// Unlike the bottom banner, a failed top banner is left in the layout; the
						// request goes to Admode and the flags are cleared.
						Admode.getInstance().showBannerTop();
						mHeightBanner = 0;
						mIsShowBanner = false;
					}
					@Override
					public void onAdLoaded(Ad paramAd) {
						// The top banner is visible from creation, so a successful load sets
						// mIsShowBanner without checking AdsHelper.isShowBanner.
						adViewBannerFB.requestLayout();
						int h = 16000/y;
						AdsHelper.getInstance().javaOnshowBanner(AdsHelper.ADS_S_LOAD_OK, h);
						mHeightBanner = 28800/y;
						mIsShowBanner = true;
					}
					@Override
					public void onAdClicked(Ad paramAd) {
					}
				});
			}
		});
	}
	
	 public void hideBanner() {
		 // The flags are cleared at once on the calling thread, while the view is hidden later on
		 // the UI thread, which clears mIsShowBanner again after any show queued before it.
		 mStateShowBanner = false;
		 mHeightBanner = 0;
		 mIsShowBanner = false;
		 mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {					
					mIsShowBanner = false;
					if (adViewBannerFB != null) {
						adViewBannerFB.setVisibility(View.GONE);
					}
				}
		 });
	 }
	 /**
	  * Most updates to this flag are posted to the UI thread, so a call right after
	  * showBanerBottom may still see the old value.
	  */
	 public boolean isSHowbanner()
	 {
		 return mIsShowBanner;
	 }
	 
	 public int getHeightBanner() {
		 
		 DisplayMetrics dm = new DisplayMetrics();
		 mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 // Converts the 50-pixel banner height into 1200ths of the screen height with integer
		 // arithmetic: on a 1920-pixel tall screen 50*1200/1920 gives 31. The result does not
		 // depend on whether a banner is loaded.
		 int hBannerFb = (int) (Math.ceil(AdSize.BANNER_320_50.getHeight()*1200/dm.heightPixels));
		 return hBannerFb;
	 }
	 /**
	  * Detaches the banner and its wrapping container from the view tree, ignoring any exception,
	  * and always nulls the reference so the next show call builds a new banner.
	  */
	 private void removeBanner() {
		 try {
			 if(adViewBannerFB != null){
					ViewGroup container = (ViewGroup) adViewBannerFB.getParent();
					if(container != null){					
						container.removeView(adViewBannerFB);				
						ViewGroup rootView = (ViewGroup)container.getParent();
						if(rootView != null)
							rootView.removeView(container);
					}
				}
		 } catch (Exception e) {
		 }
		 adViewBannerFB = null; 
	}
}
