/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears the end of a login. */
package com.flamingo.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult result);
}
