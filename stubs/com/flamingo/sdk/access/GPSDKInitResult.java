/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): the answer to init. */
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
