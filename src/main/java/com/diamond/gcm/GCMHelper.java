/*
 * Stores one registration id string in a private shared-preferences file and reads it back,
 * through a single instance created on first use. Each read and write opens the preferences from
 * the context passed in, so the helper keeps no context of its own.
 */
package com.diamond.gcm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push registration id in the app's shared preferences.
 */
public class GCMHelper {
	private static final String PREFS_NAME = "gcm";
	private static final String PROPERTY_REG_ID = "registration_id";
	private static GCMHelper mInstance = null;

	public static GCMHelper getInstance() {
		if (mInstance == null)
			mInstance = new GCMHelper();
		return mInstance;
	}

	private GCMHelper() {
	}

	/**
	 * Returns "" when no id has been stored.
	 */
	public String getRegistrationId(Context context) {
		return getPrefs(context).getString(PROPERTY_REG_ID, "");
	}

	public void storeRegistrationId(Context context, String regId) {
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a read right after sees the new id.
		getPrefs(context).edit().putString(PROPERTY_REG_ID, regId).apply();
	}

	private SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
