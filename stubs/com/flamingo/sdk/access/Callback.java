/* Channel SDK stand-in (sign-in, billing): hands out the SDK's api. */
package com.flamingo.sdk.access;

public interface Callback {
	void onCallBack(IGPApi api);
}
