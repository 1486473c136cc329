/* Stand-in for Facebook Audience Network's AdSize (an ad network is a vendor's service): sizes in dp. */
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize(320, 50);

	private final int mWidth;
	private final int mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
