/*
 * Stand-in for the game's native (C++) library, which is not here: each native method of the helpers is
 * shadowed (Robolectric, listed in robolectric.properties) and writes its name and arguments to the log,
 * tag "game", e.g. "onShowFull 2 0"; an empty string is written as "".
 */
package game;

import android.util.Log;

public class NativeGame {
	public static final String TAG = "game";

	static void call(String method, Object... args) {
		StringBuilder line = new StringBuilder(method);
		for (Object arg : args) {
			line.append(' ').append("".equals(arg) ? "\"\"" : arg);
		}
		Log.i(TAG, line.toString());
	}
}
