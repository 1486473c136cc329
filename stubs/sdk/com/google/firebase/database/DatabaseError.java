/* Stand-in for Firebase's DatabaseError (a vendor's server): why a read was cancelled. */
package com.google.firebase.database;

public class DatabaseError {
	private final String mMessage;

	DatabaseError(String message) {
		mMessage = message;
	}

	public String getMessage() {
		return mMessage;
	}
}
