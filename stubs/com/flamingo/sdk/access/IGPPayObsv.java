/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears the end of a payment. */
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult result);
}
