/*
 * Stand-in for the device's identifier service (a device, not rebuilt). The device offers no ids
 * unless a test or a run sets a supplier; then InitSdk answers OnSupport(true, supplier).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
	/** InitSdk's code when the ids come through the listener. */
	public static final int INIT_OK = 1008614;
	/** InitSdk's code when the device offers no ids. */
	public static final int DEVICE_NOSUPPORT = 1008612;

	public static IdSupplier supplier;

	public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
		if (supplier == null) {
			return DEVICE_NOSUPPORT;
		}
		listener.OnSupport(true, supplier);
		return INIT_OK;
	}
}
