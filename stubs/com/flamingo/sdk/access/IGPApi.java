/* Channel SDK stand-in (sign-in, billing): the SDK's calls. */
package com.flamingo.sdk.access;

import android.app.Activity;

public interface IGPApi {
	void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

	void setLogOpen(boolean open);

	void onCreate(Activity activity);

	void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv);

	void login(Activity activity, IGPUserObsv obsv);

	String getLoginUin();

	String getLoginToken();

	void logout();

	void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

	void exit(IGPExitObsv obsv);

	void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv);
}
