/* Channel SDK stand-in (sign-in, billing): the answer to a payment. */
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;
}
