/* Stand-in for AdMob's AdRequest (Google Mobile Ads is a vendor's service): a request carries nothing here. */
package com.google.android.gms.ads;

public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
