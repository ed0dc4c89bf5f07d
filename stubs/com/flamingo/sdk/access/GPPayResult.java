/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): the answer to a payment. */
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;
}
