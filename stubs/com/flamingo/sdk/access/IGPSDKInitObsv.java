/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears the end of init. */
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult result);
}
