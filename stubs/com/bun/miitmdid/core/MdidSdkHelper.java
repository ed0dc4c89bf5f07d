/*
 * Device identifier service stand-in (a device, not rebuilt). The device offers no ids unless a
 * test or a run sets a supplier; then InitSdk answers OnSupport(true, supplier) and returns code
 * (1008614 unless a test sets another).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
	public static IdSupplier supplier;
	public static int code = 1008614;

	public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
		if (supplier == null) {
			return 1008612; // the device is not supported
		}
		listener.OnSupport(true, supplier);
		return code;
	}
}
