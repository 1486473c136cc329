/* Stand-in for AdMob's AdSize (Google Mobile Ads is a vendor's service): sizes in dp. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	/** Full width; 50 dp high, as on a phone of 400 to 720 dp. */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	private final int mWidth;
	private final int mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	int getWidthInPixels(Context context) {
		if (mWidth < 0) {
			return context.getResources().getDisplayMetrics().widthPixels;
		}
		return Math.round(mWidth * context.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(Context context) {
		return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
	}
}
