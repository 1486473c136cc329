/* Stand-in for Firebase Cloud Messaging (push is a vendor's service): a subscription is written to the log. */
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
	private static FirebaseMessaging sInstance = null;

	private FirebaseMessaging() {
	}

	public static FirebaseMessaging getInstance() {
		if (sInstance == null) {
			sInstance = new FirebaseMessaging();
		}
		return sInstance;
	}

	public void subscribeToTopic(String topic) {
		Log.i("FirebaseMessaging", "subscribeToTopic " + topic);
	}
}
