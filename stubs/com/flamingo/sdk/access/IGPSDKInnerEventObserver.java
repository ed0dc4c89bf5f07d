/* Channel SDK stand-in (sign-in, billing): hears account changes made inside the SDK. */
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
	void onSdkSwitchAccount();

	void onSdkLogout();
}
