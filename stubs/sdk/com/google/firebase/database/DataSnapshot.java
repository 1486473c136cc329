/* Stand-in for Firebase's DataSnapshot (a vendor's server): one node's key and value. */
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
	private final String mKey;
	private final Object mValue;

	DataSnapshot(String key, Object value) {
		mKey = key;
		mValue = value;
	}

	public String getKey() {
		return mKey;
	}

	public Object getValue() {
		return mValue;
	}

	public boolean hasChildren() {
		return mValue instanceof Map;
	}
}
