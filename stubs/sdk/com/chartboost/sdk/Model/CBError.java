/* Stand-in for Chartboost's CBError (an ad network is a vendor's service): the error kinds. */
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		INTERNET_UNAVAILABLE
	}

	public enum CBClickError {
		URI_INVALID
	}
}
