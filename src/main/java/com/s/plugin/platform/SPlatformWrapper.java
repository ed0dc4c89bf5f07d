/*
 * Adapts a game platform SDK, reached through IGPApi, to the BasePlatform hooks for
 * initialization, login, account switching, payment, exit and player-data reporting. doLogin
 * starts initialization while isSdkInited is false: initSdkIfNeeded obtains the api (through a
 * callback from API 23 up), then initGpSdk registers account events, reads the app keys from
 * config and calls initSdk, whose code 0 sets isSdkInited. SDK result codes become the base
 * class's success or failure callbacks. pay, doExit and uploadPlayerInfo dereference gpApi, so
 * they depend on initialization having set it.
 */
package com.s.plugin.platform;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.s.plugin.platform.base.BasePlatform;
import com.s.plugin.platform.data.PayOrder;
import com.s.plugin.platform.data.PlatformMessages;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

@SuppressWarnings("unused")
public final class SPlatformWrapper extends BasePlatform {
	/**
	 * Null until initSdkIfNeeded receives it from GPApiFactory; from API 23 up that happens
	 * asynchronously in the factory callback.
	 */
	private IGPApi gpApi;

	@Override
	public String getPlatformId() {
		return "guopan";
	}

	@Override
	public String getPlatformSDKVersion() {
		return "4.7.1";
	}

	@Override
	protected void initSdkIfNeeded() {
		// Runs whenever initialization has not succeeded, so after a failure code such as 1 a
		// later doLogin repeats the whole sequence, including fetching a new api instance.
		if (!isCalledSdkInit || !isSdkInited) {
			isCalledSdkInit = true;
			// SDK初始化
			// 根据版本不同,调用不同的方法，获取 IGPApi实例
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				GPApiFactory.getGPApiForMarshmellow(getActivity(), new Callback() {
					@Override
					public void onCallBack(IGPApi api) {
						gpApi = api;
						initGpSdk();
					}

				});
			} else {
				gpApi = GPApiFactory.getGPApi();
				initGpSdk();
			}
		}
	}

	private void initGpSdk() {
		// Account events raised by the SDK itself are forwarded: a switch reports a logout and
		// then a login with the new uid and token, while a logout reports it and requests login
		// again after 2000 ms on the main thread.
		gpApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
			// 注册登录回调方法中的参数uid和token
			@Override
			public void onSdkSwitchAccount() {
				notifyLogout();
				Map<String, String> params = new HashMap<String, String>();
				params.put("uid", gpApi.getLoginUin());
				params.put("token", gpApi.getLoginToken());
				onLoginSuccess(params);
			}

			@Override
			public void onSdkLogout() {
				notifyLogout();
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

					@Override
					public void run() {
						doLogin();
					}
				}, 2000);
			}
		});

		String appId = null;
		String appKey = null;
		// If reading a key throws, that key and any not yet read stay null, and initSdk is still
		// called with them.
		try {
			appId = config.getString("app_id");
			appKey = config.getString("client_key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 关闭sdk debug模式
		gpApi.setLogOpen(false);
		gpApi.onCreate(getActivity());
		// SDK初始化
		gpApi.initSdk(getActivity(), appId, appKey, new IGPSDKInitObsv() {
			@Override
			public void onInitFinish(GPSDKInitResult initResult) {
				// Codes 1 to 3 clear isSdkInited so the next doLogin retries; any other code
				// reports nothing.
				switch (initResult.mInitErrCode) {
				case 0: // 初始化成功，可进入游戏
					isSdkInited = true;
					onInitSuccess();
					break;
				case 1: // 初始化网络错误，需要重试
					isSdkInited = false;
					onInitFailed(PlatformMessages.createError("初始化网络错误"));
					break;
				case 2: // 配置错误，需开发者配置
					isSdkInited = false;
					onInitFailed(PlatformMessages.createError("初始化配置错误"));
					break;
				case 3: // 需要更新
					isSdkInited = false;
					onInitFailed(PlatformMessages.createError("游戏需要更新"));
					break;
				default:
					break;
				}
			}

		});
	}

	@Override
	public void doLogin() {
		super.doLogin();
		isLoginCalled = true;
		// 如果sdk没有初始化，调用doLogin方法之前先调用initSdkIfNeeded进行sdk初始化
		if (!isSdkInited) {
			initSdkIfNeeded();
		} else {
			// 登录（前置条件：isSdkInited【初始化结果】）
			gpApi.login(getActivity(), new IGPUserObsv() {
				@Override
				public void onFinish(GPUserResult result) {
					// Codes other than 0 and 1 produce no callback.
					switch (result.mErrCode) { // 登录结果回调处理
					case 0: // success
						Map<String, String> params = new HashMap<String, String>();
						params.put("uid", gpApi.getLoginUin());
						params.put("token", gpApi.getLoginToken());
						onLoginSuccess(params);
						break;
					case 1: // failed
						onLoginFailed(PlatformMessages.loginFailedError());
						break;
					default:
						break;
					}
				}
			});
		}
	}

	@Override
	public void doAccountSwitch() {
		super.doAccountSwitch();
		// Logout and notifyLogout run on the UI thread, then login is requested again after 2000
		// ms, the same delay used for SDK-initiated logouts.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				gpApi.logout();
				notifyLogout();
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

					@Override
					public void run() {
						doLogin();
					}
				}, 2000);
			}
		});
	}

	@Override
	protected void pay(final PayOrder order) {
		GPSDKGamePayment payParam = new GPSDKGamePayment();
		payParam.mItemName = product.name; // 订单的商品名称
		payParam.mPaymentDes = product.name; // 支付描述
		payParam.mItemPrice = product.price; // 该支付订单的人民币单价
		payParam.mItemCount = product.count; // 该支付购买的商品数量
		payParam.mCurrentActivity = getActivity(); // 当前游戏activity
		// The order id fills both the serial number and the pass-through field.
		payParam.mSerialNumber = order.orderId; // CP订单号
		payParam.mItemId = product.id; // 购买的商品ID
		payParam.mReserved = order.orderId; // 透传参数
		payParam.mPlayerId = roleData.playerId; // 选填
		payParam.mPlayerNickName = roleData.nickName; // 选填
		payParam.mServerId = roleData.serverId; // 选填
		payParam.mServerName = roleData.serverName; // 选填
		payParam.mRate = product.rate; // 选填，0时不显示折扣
		
		
		// 调用支付接口
		gpApi.buy(payParam, new IGPPayObsv() {
			@Override
			public void onPayFinish(GPPayResult payResult) {
				// Only 0 counts as success and 4 as a cancel; every other code is reported as a
				// generic payment failure.
				switch (payResult.mErrCode) {
				case 0: // success
					onPaySuccess();
					break;
				case 4: // cancel
					onPayFailed(PlatformMessages.payCancelledError());
					break;
				default:
					onPayFailed(PlatformMessages.payFailedError());
					break;
				}
			}
		});
	}

	@Override
	public void doExit() {
		super.doExit();
		// doExit调用退出接口
		gpApi.exit(new IGPExitObsv() {
			@Override
			public void onExitFinish(GPExitResult result) {
				// Only result code 1 confirms the exit, after a blank type-103 record is uploaded;
				// any other code reports nothing.
				switch (result.mResultCode) {
				case 1:
					uploadPlayerInfo(103);
					onExitConfirmed();
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	protected void onPlayerLogin() {
		handlePlayerLogin(2);
	}

	@Override
	public void setRoleInfo(Map<String, String> roleInfo) {
		super.setRoleInfo(roleInfo);
		// The type-102 record is uploaded before the regular type-100 report, and only when
		// roleData marks a new server.
		if (roleData.isNewServer) {
			// 如果玩家进入了新区，需要更新此数据
			uploadPlayerInfo(102);
		}
		// 上报玩家数据
		uploadPlayerInfo(100);
	}

	@Override
	public void onRoleLevelUpgrade(int roleLevel) {
		// 上报玩家升级数据
		super.onRoleLevelUpgrade(roleLevel);
		uploadPlayerInfo(101);
	}

	@SuppressWarnings("deprecation")
	private void uploadPlayerInfo(final int type) {
		GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
		// Type 103, sent on exit, carries empty strings and a zero balance; every other type
		// copies roleData, turning level and VIP level into strings, e.g. level 15 becomes "15".
		if (type == 103) {
			gpsdkPlayerInfo.mType = type;
			gpsdkPlayerInfo.mGameLevel = "";
			gpsdkPlayerInfo.mPlayerId = "";
			gpsdkPlayerInfo.mPlayerNickName = "";
			gpsdkPlayerInfo.mServerId = "";
			gpsdkPlayerInfo.mServerName = "";
			gpsdkPlayerInfo.mBalance = 0;
			gpsdkPlayerInfo.mGameVipLevel = "";
			gpsdkPlayerInfo.mPartyName = "";
		} else {
			gpsdkPlayerInfo.mType = type;
			gpsdkPlayerInfo.mGameLevel = "" + roleData.level;
			gpsdkPlayerInfo.mPlayerId = roleData.playerId;
			gpsdkPlayerInfo.mPlayerNickName = roleData.nickName;
			gpsdkPlayerInfo.mServerId = roleData.serverId;
			gpsdkPlayerInfo.mServerName = roleData.serverName;
			gpsdkPlayerInfo.mBalance = roleData.balance;
			gpsdkPlayerInfo.mGameVipLevel = "" + roleData.vipLevel;
			gpsdkPlayerInfo.mPartyName = roleData.partyName;
		}

		gpApi.uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
			@Override
			public void onUploadFinish(
					final GPUploadPlayerInfoResult gpUploadPlayerInfoResult) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (gpUploadPlayerInfoResult.mResultCode == 0) {
						}
					}
				});
			}
		});
	}

}
