/* Channel SDK stand-in (sign-in, billing): hears the end of init. */
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult result);
}
