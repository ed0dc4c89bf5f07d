/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): the answer to a role report. */
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}
