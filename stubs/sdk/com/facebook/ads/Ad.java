/* Stand-in for Facebook Audience Network's Ad (an ad network is a vendor's service): what an ad is. */
package com.facebook.ads;

public interface Ad {
	/** Releases the ad: it reports nothing more. */
	void destroy();
}
