/* Stand-in for Firebase's ValueEventListener (a vendor's server). */
package com.google.firebase.database;

public interface ValueEventListener {
	void onDataChange(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
