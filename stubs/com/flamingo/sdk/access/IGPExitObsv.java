/* Channel SDK stand-in (sign-in, billing): hears the end of an exit request. */
package com.flamingo.sdk.access;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult result);
}
