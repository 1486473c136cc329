/*
 * Stand-in for Firebase Instance ID (push is a vendor's service): an id and a token "<id>:<key>", both made
 * once, at random, for the life of the process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
	private static FirebaseInstanceId sInstance = null;
	private final String mId;
	private final String mToken;

	private FirebaseInstanceId() {
		mId = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
		mToken = mId + ":" + UUID.randomUUID().toString().replace("-", "");
	}

	public static FirebaseInstanceId getInstance() {
		if (sInstance == null) {
			sInstance = new FirebaseInstanceId();
		}
		return sInstance;
	}

	public String getId() {
		return mId;
	}

	public String getToken() {
		return mToken;
	}
}
