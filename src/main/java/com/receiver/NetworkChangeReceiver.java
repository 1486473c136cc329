/*
 * Forwards every broadcast it receives to GameHelper.detectNetwork without reading the intent, so
 * the filter it is registered with decides which events count.
 */
package com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.games.helper.GameHelper;

/**
 * Registered by GameHelper.registerNetworkChange for connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GameHelper.getInstance().detectNetwork();
	}
}
