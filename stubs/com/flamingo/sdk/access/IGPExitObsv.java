/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears the end of an exit request. */
package com.flamingo.sdk.access;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult result);
}
