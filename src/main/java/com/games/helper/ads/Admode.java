/*
 * Manages Google Mobile Ads interstitials and one banner for the game activity through a lazily
 * created singleton. Three interstitial slots are kept: a full ad preloaded by loadFull and shown
 * by showFull, a start ad that loadStart shows as soon as it loads, and a gift ad whose close
 * reports the outcome held in AdsHelper.stateShow. A slot field is set back to null when its ad
 * closes or fails, and the ...IfNeed methods start a new load on the UI thread only while the slot
 * is null. The banner methods build, show or hide one shared AdView on the UI thread and report
 * its height, scaled against the screen height, through AdsHelper.javaOnshowBanner.
 */
package com.games.helper.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.games.activities.GameActivity;
import com.games.config.Config;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admode {
	
	/**
	 * Read once when the class is initialized, so a later change to GameActivity.appActivity is
	 * not seen here.
	 */
	private static GameActivity mActivity = GameActivity.appActivity;
	private static Admode mInstance = null;
	
	/**
	 * Static and shared by the top and bottom banner paths; null means no banner view exists, and
	 * the next showBanerBottom call builds one.
	 */
	public static AdView adViewBannerAdmode = null;
	public InterstitialAd mStartView = null;
	public InterstitialAd mFullView = null;
	public InterstitialAd mGiftView = null;
	
	/**
	 * mIsShowBanner is what isSHowbanner returns; mHeightBanner holds the last loaded banner
	 * height on the 320-unit scale used in the load listeners.
	 */
	private boolean mIsShowBanner = false;
	private boolean mStateShowBanner = false;
	private int mHeightBanner = 0;

	private Admode() {
	}
	
	/**
	 * Created on first call and never replaced, so every caller shares the same slots and banner.
	 */
	public static Admode getInstance() {
		if (mInstance == null) {
			mInstance = new Admode();
		}
		return mInstance;
	}
	
	/**
	 * The null check runs on the caller's thread, while the load itself is posted to the UI
	 * thread.
	 */
	public void loadGiftIfNeed() {
		if(mGiftView == null) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					loadGift();
				}
			});
		}
	}

	/**
	 * The listener is attached after loadAd is called. A failed load clears the slot so a later
	 * loadGiftIfNeed retries. Unlike loadFull, closing starts no new load, so the next gift must
	 * be requested again.
	 */
	public void loadGift() {
		mActivity.trackView("Quang Cao - showgift");
		
		mGiftView = new InterstitialAd(mActivity);
		mGiftView.setAdUnitId(Config.AdmodeIDGIFT);
		final AdRequest adRequest1 = new AdRequest.Builder().build();
		mGiftView.loadAd(adRequest1);
		
		mGiftView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				
				// The slot is cleared and typeSHow reset before the result is reported. stateShow
				// is reported and then zeroed: showgift sets it to ADS_S_COM (5) before showing,
				// so a normal close reports 5.
				mGiftView = null;
				AdsHelper.getInstance().typeSHow = 0;
				AdsHelper.getInstance().javaOnshowGift(AdsHelper.getInstance().stateShow);
				AdsHelper.getInstance().stateShow = 0;
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				mGiftView = null;
			}
		});
	}
	
	public void loadFullIfNeed() {
		if(mFullView == null) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					loadFull();
				}
			});
		}
	}
	
	/**
	 * Uses the same ad unit as the full slot but keeps it in its own field. It shows the ad from
	 * onAdLoaded, reporting LOAD_OK, then calling show, then WILL_SHOW. A failure reports
	 * ADS_S_START_FAIL, which javaOnshowFull delivers without its 50 ms delay.
	 */
	public void loadStart(){
		mActivity.trackView("Quang Cao");
		mStartView = new InterstitialAd(mActivity);
		mStartView.setAdUnitId(Config.AdmodeIDFull);
		final AdRequest adRequest1 = new AdRequest.Builder().build();
		mStartView.loadAd(adRequest1);
		
		mStartView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				mStartView = null;
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_ADMODE);
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOAD_OK, AdsHelper.ADS_TYPE_ADMODE);
				mStartView.show();
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_ADMODE);
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				mStartView = null;
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_START_FAIL, AdsHelper.ADS_TYPE_ADMODE);
			}
		});
	}
	
	/**
	 * Preloads the full ad without showing it. On close the slot is cleared first, so the
	 * loadFullIfNeed call in the listener passes its null check and starts the next preload
	 * straight away.
	 */
	public void loadFull(){
		mActivity.trackView("Quang Cao");
		mFullView = new InterstitialAd(mActivity);
		mFullView.setAdUnitId(Config.AdmodeIDFull);
		final AdRequest adRequest1 = new AdRequest.Builder().build();
		mFullView.loadAd(adRequest1);
		
		mFullView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				mFullView = null;
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_ADMODE);
				loadFullIfNeed();
			}
			
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				mFullView = null;
			}
		});
	}
	
	/**
	 * Shows the preloaded full ad when it is ready. Otherwise, with isShowStart true it starts
	 * loadStart and still returns true, because that ad shows itself later. With isShowStart false
	 * it reports LOADFAIL, starts a preload and returns false.
	 */
	public boolean showFull(boolean isShowStart) {
		boolean result = true;
		if (mFullView != null && mFullView.isLoaded()) {
			mFullView.show();
			AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_ADMODE);
		} else {
			if(isShowStart) {
				loadStart();
			}
			else {
				AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_LOADFAIL, AdsHelper.ADS_TYPE_ADMODE);
				loadFullIfNeed();
				result = false;
			}
		}
		
		return result;
		
	}
	
	/**
	 * stateShow is set to ADS_S_COM before show so that the close callback in loadGift reports it.
	 * On a miss the slot is cleared and LOADFAIL is reported at once. No reload is started here.
	 */
	public boolean showgift() {
		boolean isGift = false;
		if (mGiftView != null && mGiftView.isLoaded()) {
			AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_COM;
			mGiftView.show();
			isGift = true;
		}
		else {
			mGiftView = null;
			AdsHelper.getInstance().stateShow = AdsHelper.ADS_S_LOADFAIL;
			AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_LOADFAIL);
		}
		
		return isGift;
	}
	
	/**
	 * Reuses an existing banner view by making it visible, with no new request and no height
	 * report. Otherwise it adds a full-screen RelativeLayout overlay holding a BANNER-size AdView
	 * at bottom center. The view stays GONE until loaded, and on load it shows only if
	 * AdsHelper.isShowBanner still holds, so a hide during the load keeps it hidden.
	 */
	public void showBanerBottom() {
		
		mStateShowBanner = true;
		
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mHeightBanner = 0;
				if(adViewBannerAdmode != null) {
					mIsShowBanner = true;
					adViewBannerAdmode.setVisibility(View.VISIBLE);
				}
				else {
					final RelativeLayout relativeLayout = new RelativeLayout(mActivity);
					RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					
					relativeLayout.setVisibility(View.VISIBLE);
					mIsShowBanner = false;
					
					DisplayMetrics displaymetrics = new DisplayMetrics();
				    mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				    // Screen height is taken once at build time and used by the load listener to
				    // scale the banner height.
				    final int height = displaymetrics.heightPixels;
				    
					relativeParams.setMargins(0, 0, 0, 0); 
					adViewBannerAdmode = new AdView(mActivity);
					adViewBannerAdmode.setAdSize(AdSize.BANNER);
					adViewBannerAdmode.setAdUnitId(Config.AdmodeIDBanner);
					relativeLayout.addView(adViewBannerAdmode, relativeParams);
					
					LayoutParams layoutParamsFull = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					mActivity.addContentView(relativeLayout, layoutParamsFull);
					
					final AdRequest adRequest = new AdRequest.Builder().build();
					adViewBannerAdmode.loadAd(adRequest);
					adViewBannerAdmode.setVisibility(View.GONE);
					adViewBannerAdmode.setAdListener(new AdListener() {
				        @Override
				        public void onAdFailedToLoad(int errorCode) {
				            super.onAdFailedToLoad(errorCode);
				            mHeightBanner = 0;
				            mIsShowBanner = false;
				            // Dropping the view on failure makes the next showBanerBottom call
				            // build and request a new banner instead of re-showing an empty one.
				            removeBanner();
				        }

				        @Override
				        public void onAdLoaded() {
				            super.onAdLoaded();
				            adViewBannerAdmode.requestLayout();
				            
				            if(AdsHelper.getInstance().isShowBanner) {
				            	mIsShowBanner = true;
				            	adViewBannerAdmode.setVisibility(View.VISIBLE);
				            }
				            else {
				            	adViewBannerAdmode.setVisibility(View.GONE);
				            }
				            
				            AdSize adSize = adViewBannerAdmode.getAdSize();
				            // Banner pixel height scaled to a 320-unit screen height with integer
				            // division. For example, 150 px on a 1920 px screen gives 150*320/1920
				            // = 25, and the stored height is (150+40)*320/1920 = 31.
				            int h = adSize.getHeightInPixels(mActivity)*320/height;
				            
				            AdsHelper.getInstance().javaOnshowBanner(AdsHelper.ADS_S_LOAD_OK, h);
				            mHeightBanner = (adSize.getHeightInPixels(mActivity)+40)*320/height;
				        }
				    });
				}
			}
		});
		
	}
	
	/**
	 * Builds a SMART_BANNER at top center. Unlike the bottom path, the view is not hidden while
	 * loading, a failure does not remove it, and on load mIsShowBanner becomes true whatever
	 * AdsHelper.isShowBanner holds.
	 */
	public void showBannerTop() {
		
		mStateShowBanner = true;
		
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mIsShowBanner = false;
				mHeightBanner = 0;
				// The top banner never reuses the existing view: any banner is destroyed and it and its
				// container removed, then a new one is built and requested.
				if(adViewBannerAdmode != null) {
					adViewBannerAdmode.setVisibility(View.GONE);
					// The old view is destroyed before it and its overlay container are detached
					// from the content view.
					adViewBannerAdmode.destroy();
					final ViewGroup container = (ViewGroup)adViewBannerAdmode.getParent();
					if(container != null){
						container.removeView(adViewBannerAdmode);
						
						ViewGroup rootView = (ViewGroup)container.getParent();
		                if(rootView != null) {
		                    rootView.removeView(container);
		                }
					}
				}
				
				final RelativeLayout relativeLayout = new RelativeLayout(mActivity);
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
				
				relativeLayout.setVisibility(View.VISIBLE);
				
				DisplayMetrics displaymetrics = new DisplayMetrics();
			    mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			    final int height = displaymetrics.heightPixels;
			    
				relativeParams.setMargins(0, 0, 0, 0); 
				adViewBannerAdmode = new AdView(mActivity);
				adViewBannerAdmode.setAdSize(AdSize.SMART_BANNER);
				adViewBannerAdmode.setAdUnitId(Config.AdmodeIDBanner);
				relativeLayout.addView(adViewBannerAdmode, relativeParams);
				
				
				LayoutParams layoutParamsFull = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				mActivity.addContentView(relativeLayout, layoutParamsFull);
				
				
				final AdRequest adRequest = new AdRequest.Builder().build();
				adViewBannerAdmode.loadAd(adRequest);
				adViewBannerAdmode.setAdListener(new AdListener() {
			        @Override
			        public void onAdFailedToLoad(int errorCode) {
			            super.onAdFailedToLoad(errorCode);
			            mHeightBanner = 0;
			            mIsShowBanner = false;
			        }

			        @Override
			        public void onAdLoaded() {
			            super.onAdLoaded();
			            adViewBannerAdmode.requestLayout();
			            
			            AdSize adSize = adViewBannerAdmode.getAdSize();
			            int h = adSize.getHeightInPixels(mActivity)*320/height;
			            
			            AdsHelper.getInstance().javaOnshowBanner(AdsHelper.ADS_S_LOAD_OK, h);
			            mHeightBanner = (adSize.getHeightInPixels(mActivity)+40)*320/height;
			            
			            mIsShowBanner = true;
			        }
			    });
			}
		});
		
	}
	
	public void hideBanner() {
		// Flags are cleared at once on the caller's thread, while the view is only hidden later on
		// the UI thread, which clears mIsShowBanner again after any show queued before it. The view
		// is kept so showBanerBottom() can re-show it.
		mStateShowBanner = false;
		mHeightBanner = 0;
		mIsShowBanner = false;
		
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mIsShowBanner = false;
				if(adViewBannerAdmode != null){
					adViewBannerAdmode.setVisibility(View.GONE);
				}
			}
		});
	}
	
	public boolean isSHowbanner() {
		return mIsShowBanner;
	}
	
	/**
	 * Does not use mHeightBanner; it always computes the BANNER size against a 1200-unit screen
	 * height, rounded up. For example, 150 px on a 1920 px screen gives 1200*150/1920 = 93.75,
	 * which rounds up to 94.
	 */
	public int getHeightBanner() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return (int) Math.ceil(1200.0F*AdSize.BANNER.getHeightInPixels(mActivity)/displaymetrics.heightPixels);
	} 
	
	/**
	 * Detaches the banner and then its overlay container. Exceptions are swallowed, and the field
	 * is nulled in every case so the next bottom show rebuilds the banner.
	 */
	private void removeBanner(){
		try {
			if (adViewBannerAdmode != null) {
				final ViewGroup container = (ViewGroup) adViewBannerAdmode.getParent();
				if (container != null) {
					container.removeView(adViewBannerAdmode);

					ViewGroup rootView = (ViewGroup) container.getParent();
					if (rootView != null) {
						rootView.removeView(container);
					}
				}
			}
		} catch (Exception e) {

		}
		adViewBannerAdmode = null;
	}
	
}
