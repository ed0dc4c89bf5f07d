/* Channel SDK stand-in (sign-in, billing): hears the end of a login. */
package com.flamingo.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult result);
}
