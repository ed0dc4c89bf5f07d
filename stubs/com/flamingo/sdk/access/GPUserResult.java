/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): the answer to a login. */
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;
}
