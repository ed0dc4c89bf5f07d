/* Channel SDK stand-in (sign-in, billing): the answer to an exit request. */
package com.flamingo.sdk.access;

public class GPExitResult {
	public int mResultCode;
}
