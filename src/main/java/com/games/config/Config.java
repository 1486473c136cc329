package com.games.config;

/**
 * AdMob unit ids. Replace the placeholders with the app's own ids.
 */
public class Config {
	public static final String AdmodeIDBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static final String AdmodeIDFull = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static final String AdmodeIDGIFT = "YOUR_ADMOB_GIFT_UNIT_ID";
}
