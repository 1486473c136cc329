/*
 * Hosts the Cocos2d-x game and ties the Java helpers to its lifecycle. On create it publishes
 * itself as appActivity, registers the network-change receiver and starts the ad and database
 * helpers. On destroy it unregisters the receiver. Activity results go to GameHelper first and
 * reach GGHelper only when GameHelper returns false. trackView reports a screen name to Firebase
 * Analytics.
 */
package com.games.activities;

import android.content.Intent;
import android.os.Bundle;

import com.games.helper.GGHelper;
import com.games.helper.GameHelper;
import com.games.helper.ads.ChartboostHelper;
import com.games.helper.ads.UnityAdsHeler;
import com.games.helper.fir.FIRDatabaseHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. The helpers read appActivity once, when their class loads, so it is set
 * before any of them is touched.
 */
public class GameActivity extends Cocos2dxActivity {
	public static GameActivity appActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		appActivity = this;
		super.onCreate(savedInstanceState);
		GameHelper.getInstance().registerNetworkChange(this);
		UnityAdsHeler.getInstance().init();
		ChartboostHelper.getInstance().init();
		FIRDatabaseHelper.getInstance().init();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (!GameHelper.getInstance().onAcResult(requestCode, resultCode, data)) {
			GGHelper.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		GameHelper.getInstance().unRegisterNetworkChange(this);
		super.onDestroy();
	}

	public void trackView(String screenName) {
		// With null as the class override, Firebase records this activity's class name as the
		// screen class.
		FirebaseAnalytics.getInstance(this).setCurrentScreen(this, screenName, null);
	}
}
