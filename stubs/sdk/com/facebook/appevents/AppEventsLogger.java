/* Stand-in for Facebook's AppEventsLogger (app analytics are a vendor's service): events go to the log. */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
	private AppEventsLogger() {
	}

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public void logEvent(String eventName) {
		Log.i("AppEventsLogger", "logEvent " + eventName);
	}
}
