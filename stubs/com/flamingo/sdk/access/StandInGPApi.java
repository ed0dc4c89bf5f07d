/*
 * Stand-in for the channel SDK (sign-in and billing, not rebuilt): answers each call at once from
 * what it is given, and keeps the last payment, the role reports, the logouts and the inner-event
 * observer so that a test can read them and fire the observer. Payments answer unpaid unless a
 * test sets payCode.
 */
package com.flamingo.sdk.access;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class StandInGPApi implements IGPApi {
	public int initCode;
	public int loginCode;
	/** Unpaid: a failure code. */
	public int payCode = 1;
	/** 1: the player confirms the exit. */
	public int exitCode = 1;
	public String uin;
	public String token;

	public IGPSDKInnerEventObserver observer;
	public GPSDKGamePayment lastPayment;
	public final List<GPSDKPlayerInfo> uploads = new ArrayList<GPSDKPlayerInfo>();
	public int logouts;
	public int inits;

	@Override
	public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
		this.observer = observer;
	}

	@Override
	public void setLogOpen(boolean open) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
		inits++;
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty() ? 2 : initCode;
		obsv.onInitFinish(result);
	}

	@Override
	public void login(Activity activity, IGPUserObsv obsv) {
		GPUserResult result = new GPUserResult();
		result.mErrCode = loginCode;
		obsv.onFinish(result);
	}

	@Override
	public String getLoginUin() {
		return uin;
	}

	@Override
	public String getLoginToken() {
		return token;
	}

	@Override
	public void logout() {
		logouts++;
	}

	@Override
	public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
		lastPayment = payment;
		GPPayResult result = new GPPayResult();
		result.mErrCode = payCode;
		obsv.onPayFinish(result);
	}

	@Override
	public void exit(IGPExitObsv obsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = exitCode;
		obsv.onExitFinish(result);
	}

	@Override
	public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		uploads.add(info);
		obsv.onUploadFinish(new GPUploadPlayerInfoResult());
	}
}
