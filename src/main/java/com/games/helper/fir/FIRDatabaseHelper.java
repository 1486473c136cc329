/*
 * Asks Firebase Realtime Database for two top-level nodes, config and idx_ads_show, each through a
 * one-shot value listener. Both snapshots come back to the same onDataChange, which tells them
 * apart by the snapshot's key and hands them to FIRDBPasser for parsing. A cancelled read is only
 * logged as a warning. GameActivity.onCreate calls init.
 */
package com.games.helper.fir;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Reads the remote config once at start and hands each node to FIRDBPasser. onGetConfig is the
 * game's native callback.
 */
public class FIRDatabaseHelper implements ValueEventListener {
	private static final String NODE_CONFIG = "config";
	private static final String NODE_IDX_ADS_SHOW = "idx_ads_show";
	private static FIRDatabaseHelper mInstance = null;

	public static FIRDatabaseHelper getInstance() {
		if (mInstance == null)
			mInstance = new FIRDatabaseHelper();
		return mInstance;
	}

	private FIRDatabaseHelper() {
	}

	public void init() {
		// A single-value listener fires once and is then removed, so later server changes are not
		// seen until init runs again.
		FirebaseDatabase.getInstance().getReference(NODE_CONFIG).addListenerForSingleValueEvent(this);
		FirebaseDatabase.getInstance().getReference(NODE_IDX_ADS_SHOW).addListenerForSingleValueEvent(this);
	}

	@Override
	public void onDataChange(DataSnapshot snapshot) {
		if (NODE_CONFIG.equals(snapshot.getKey())) {
			FIRDBPasser.getConfig(snapshot);
		} else {
			FIRDBPasser.getIdxAdsShow(snapshot);
		}
	}

	@Override
	public void onCancelled(DatabaseError error) {
		Log.w("FIRDatabaseHelper", error.getMessage());
	}

	public native void onGetConfig(String header_forgot, String syntax_forgot, String use_domain, String hot_num, String link_policy);
}
