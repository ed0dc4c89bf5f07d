/*
 * Passes two platform reads straight through: the telephony device id, with its deprecation
 * warning suppressed, and a Settings.Secure string looked up by name.
 */
package com;

import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Platform calls that DeviceInfo reads device ids through.
 */
public final class Stack {

	@SuppressWarnings("deprecation")
	public static String getDeviceId(TelephonyManager telephonyManager) {
		return telephonyManager.getDeviceId();
	}

	public static String secureGetString(ContentResolver resolver, String name) {
		return Settings.Secure.getString(resolver, name);
	}
}
