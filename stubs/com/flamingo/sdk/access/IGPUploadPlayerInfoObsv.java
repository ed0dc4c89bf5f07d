/* Channel SDK stand-in (sign-in, billing): hears the end of a role report. */
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {
	void onUploadFinish(GPUploadPlayerInfoResult result);
}
