/*
 * Sends debug, info and warning messages to the platform log at the matching level, every one
 * under the same fixed tag.
 */
package com.s.core.common;

import android.util.Log;

/**
 * The SDK's log, through android.util.Log.
 */
public final class SdkLogger {
	private static final String TAG = "SSdk";

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, msg);
	}
}
