/* Channel SDK stand-in (sign-in, billing): the answer to a login. */
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;
}
