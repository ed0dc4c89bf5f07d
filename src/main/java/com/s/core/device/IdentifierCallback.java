package com.s.core.device;

/**
 * Receives the advertising ids that DeviceInfo.loadDeviceIds finds.
 */
public interface IdentifierCallback {
	void onResult(boolean isSupport, String oaid, String vaid, String aaid);
}
