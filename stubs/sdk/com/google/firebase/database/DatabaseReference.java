/* Stand-in for Firebase's DatabaseReference (a vendor's server): a path in the file FirebaseDatabase serves. */
package com.google.firebase.database;

import java.util.Map;

import standin.Device;

public class DatabaseReference {
	private final String mPath;

	DatabaseReference(String path) {
		mPath = path;
	}

	/** Reads the node once; the outcome is posted to the main looper. */
	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		Object value = null;
		DatabaseError error = null;
		try {
			value = FirebaseDatabase.read();
			for (String name : mPath.split("/")) {
				if (name.length() > 0) {
					value = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
				}
			}
		} catch (Exception e) {
			error = new DatabaseError(e.toString());
		}
		final DataSnapshot snapshot = new DataSnapshot(mPath.substring(mPath.lastIndexOf('/') + 1), value);
		final DatabaseError cancelled = error;
		Device.post(new Runnable() {
			@Override
			public void run() {
				if (cancelled != null) {
					listener.onCancelled(cancelled);
				} else {
					listener.onDataChange(snapshot);
				}
			}
		});
	}
}
