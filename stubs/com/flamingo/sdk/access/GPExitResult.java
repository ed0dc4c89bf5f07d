/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): the answer to an exit request. */
package com.flamingo.sdk.access;

public class GPExitResult {
	public int mResultCode;
}
