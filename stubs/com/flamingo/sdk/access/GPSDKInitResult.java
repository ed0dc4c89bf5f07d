/* Channel SDK stand-in (sign-in, billing): the answer to init. */
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
