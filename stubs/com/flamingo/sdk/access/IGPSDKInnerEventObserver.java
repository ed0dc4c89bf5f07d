/* Stand-in for the channel SDK (sign-in and billing, not rebuilt): hears account changes made inside the SDK. */
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
	void onSdkSwitchAccount();

	void onSdkLogout();
}
