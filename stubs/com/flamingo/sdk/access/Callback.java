/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hands out the SDK's api. */
package com.flamingo.sdk.access;

public interface Callback {
	void onCallBack(IGPApi api);
}
