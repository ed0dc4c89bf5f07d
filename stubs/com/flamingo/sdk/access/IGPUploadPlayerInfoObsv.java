/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears the end of a role report. */
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {
	void onUploadFinish(GPUploadPlayerInfoResult result);
}
