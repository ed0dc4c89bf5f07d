/*
 * Runs the lifecycle shared by channel plugins: init stores the activity, config and listener,
 * loads device ids into the SdkConfig singleton, then calls the subclass's initSdkIfNeeded.
 * Subclasses supply the SDK setup, pay and onPlayerLogin, and report outcomes through the
 * protected on* methods, which pass them to the listener. Login crosses in two steps:
 * onLoginSuccess stores the channel's map and calls onPlayerLogin, which can answer with
 * handlePlayerLogin. init must come first, since the listener and activity stay null until it
 * runs.
 */
package com.s.plugin.platform.base;

import android.app.Activity;

import com.s.core.common.SdkConfig;
import com.s.core.common.SdkLogger;
import com.s.core.device.DeviceInfo;
import com.s.plugin.platform.data.PayOrder;
import com.s.plugin.platform.data.Product;
import com.s.plugin.platform.data.RoleData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * What every channel plugin shares: it keeps the game's activity, config and listener, the
 * product and role the game last gave, and hands the channel's results on to the game.
 */
public abstract class BasePlatform {
	protected JSONObject config;
	protected Product product;
	protected RoleData roleData = new RoleData();
	protected boolean isCalledSdkInit;
	protected boolean isSdkInited;
	/**
	 * Never set in this class; a subclass sets it for onInitSuccess to read.
	 */
	protected boolean isLoginCalled;

	private Activity activity;
	private PlatformListener listener;
	private Map<String, String> loginParams;

	public abstract String getPlatformId();

	public abstract String getPlatformSDKVersion();

	protected abstract void initSdkIfNeeded();

	protected abstract void pay(PayOrder order);

	protected abstract void onPlayerLogin();

	public Activity getActivity() {
		return activity;
	}

	/** The start: loads the device ids into SdkConfig, then inits the channel SDK. */
	public void init(Activity activity, JSONObject config, PlatformListener listener) {
		this.activity = activity;
		this.config = config;
		this.listener = listener;
		SdkLogger.info("init " + getPlatformId() + " " + getPlatformSDKVersion());
		new DeviceInfo(activity).loadDeviceIds(SdkConfig.getInstance());
		initSdkIfNeeded();
	}

	public void doLogin() {
		SdkLogger.info("doLogin");
	}

	public void doAccountSwitch() {
		SdkLogger.info("doAccountSwitch");
	}

	public void doExit() {
		SdkLogger.info("doExit");
	}

	public void doPay(Map<String, String> payInfo) {
		// Rebuilt from the pay map on every call, so pay sees this payment's product; a missing
		// order_id leaves orderId null.
		product = new Product(payInfo);
		PayOrder order = new PayOrder();
		order.orderId = payInfo.get("order_id");
		pay(order);
	}

	public void setRoleInfo(Map<String, String> roleInfo) {
		roleData = new RoleData(roleInfo);
	}

	public void onRoleLevelUpgrade(int roleLevel) {
		roleData.level = roleLevel;
	}

	protected void onInitSuccess() {
		listener.onInitSuccess();
		// A login asked for before init succeeded goes on now.
		if (isLoginCalled) {
			doLogin();
		}
	}

	protected void onInitFailed(Map<String, String> params) {
		listener.onInitFailed(params);
	}

	protected void onLoginSuccess(Map<String, String> params) {
		loginParams = params;
		onPlayerLogin();
	}

	protected void handlePlayerLogin(int loginType) {
		// Needs onLoginSuccess first, as copying a null map throws; the copy leaves the stored map
		// untouched, e.g. a stored {uid=u1, token=t1} with type 2 goes out as {login_type=2,
		// token=t1, uid=u1}.
		Map<String, String> params = new HashMap<String, String>(loginParams);
		params.put("login_type", String.valueOf(loginType));
		listener.onLoginSuccess(params);
	}

	protected void onLoginFailed(Map<String, String> params) {
		listener.onLoginFailed(params);
	}

	protected void notifyLogout() {
		loginParams = null;
		listener.onLogout();
	}

	protected void onPaySuccess() {
		listener.onPaySuccess();
	}

	protected void onPayFailed(Map<String, String> params) {
		listener.onPayFailed(params);
	}

	protected void onExitConfirmed() {
		listener.onExit();
	}
}
