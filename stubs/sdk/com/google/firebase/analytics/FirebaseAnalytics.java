/*
 * Stand-in for Firebase Analytics (analytics are a vendor's service): events, user properties and screen
 * views are written to the log, tag "FirebaseAnalytics". Names are spelt as the real SDK spells them.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics sInstance = null;

	public static class Event {
		public static final String LEVEL_UP = "level_up";
		public static final String PURCHASE_REFUND = "purchase_refund";
		public static final String SELECT_CONTENT = "select_content";
	}

	public static class Param {
		public static final String CHARACTER = "character";
		public static final String CONTENT_TYPE = "content_type";
		public static final String CURRENCY = "currency";
		public static final String ITEM_ID = "item_id";
		public static final String ITEM_NAME = "item_name";
		public static final String LEVEL = "level";
		public static final String TRANSACTION_ID = "transaction_id";
		public static final String VALUE = "value";
	}

	private FirebaseAnalytics() {
	}

	public static FirebaseAnalytics getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new FirebaseAnalytics();
		}
		return sInstance;
	}

	/** Logged as the name, then the parameters in key order, e.g. "logEvent level_up character=red level=3". */
	public void logEvent(String name, Bundle params) {
		StringBuilder line = new StringBuilder("logEvent ").append(name);
		if (params != null) {
			for (String key : new TreeSet<String>(params.keySet())) {
				line.append(' ').append(key).append('=').append(params.get(key));
			}
		}
		Log.i(TAG, line.toString());
	}

	public void setUserProperty(String name, String value) {
		Log.i(TAG, "setUserProperty " + name + "=" + value);
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		Log.i(TAG, "setCurrentScreen " + screenName);
	}
}
