/* Channel SDK stand-in (sign-in, billing): the answer to a role report. */
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}
