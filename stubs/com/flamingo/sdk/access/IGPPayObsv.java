/* Channel SDK stand-in (sign-in, billing): hears the end of a payment. */
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult result);
}
