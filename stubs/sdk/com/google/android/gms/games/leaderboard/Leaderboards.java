/*
 * Stand-in for Google Play Games' Leaderboards (Play Games is a vendor's service): each board keeps its best
 * score, and the leaderboard screen's intent carries the board and that score.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class Leaderboards {
	public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
	public static final String EXTRA_SCORE = "com.google.android.gms.games.SCORE";

	private final Map<String, Long> mBest = new HashMap<String, Long>();

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		Long best = mBest.get(leaderboardId);
		if (best == null || score > best) {
			mBest.put(leaderboardId, score);
		}
		Log.i("Games", "submitScore " + leaderboardId + " " + score);
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		Intent intent = new Intent(ACTION_VIEW_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		if (mBest.containsKey(leaderboardId)) {
			intent.putExtra(EXTRA_SCORE, mBest.get(leaderboardId).longValue());
		}
		return intent;
	}
}
