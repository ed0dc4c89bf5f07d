/* Channel SDK stand-in (sign-in, billing): hands out the one stand-in api. */
package com.flamingo.sdk.access;

import android.app.Activity;

public final class GPApiFactory {
	public static StandInGPApi api = new StandInGPApi();

	public static IGPApi getGPApi() {
		return api;
	}

	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack(api);
	}
}
