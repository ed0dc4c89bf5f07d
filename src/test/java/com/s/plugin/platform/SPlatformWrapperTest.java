/*
 * Runs SPlatformWrapper against a StandInGPApi put into GPApiFactory before each test, logging
 * every listener call as text in heard and reading back what the api kept. Tests set the api's
 * result codes to steer each answer; the api answers within the call, so results are already heard
 * when it returns. Delayed re-logins are reached by idling the main looper.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.StandInGPApi;
import com.s.core.common.SdkConfig;
import com.s.core.device.DeviceInfo;
import com.s.plugin.platform.base.PlatformListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final StandInGPApi api = new StandInGPApi();
	private final SPlatformWrapper platform = new SPlatformWrapper();
	/**
	 * Listener calls in order; login maps pass through a TreeMap so keys print sorted.
	 */
	private final List<String> heard = new ArrayList<String>();
	private final PlatformListener listener = new PlatformListener() {
		public void onInitSuccess() { heard.add("initSuccess"); }
		public void onInitFailed(Map<String, String> params) { heard.add("initFailed " + params.get("msg")); }
		public void onLoginSuccess(Map<String, String> params) { heard.add("login " + new TreeMap<String, String>(params)); }
		public void onLoginFailed(Map<String, String> params) { heard.add("loginFailed " + params.get("code")); }
		public void onLogout() { heard.add("logout"); }
		public void onPaySuccess() { heard.add("paySuccess"); }
		public void onPayFailed(Map<String, String> params) { heard.add("payFailed " + params.get("code")); }
		public void onExit() { heard.add("exit"); }
	};

	@Before
	public void setUp() {
		GPApiFactory.api = api;
		api.uin = "u1";
		api.token = "t1";
	}

	private void init() throws Exception {
		platform.init(activity, new JSONObject().put("app_id", "1001").put("client_key", "key"), listener);
	}

	/**
	 * Returns the calls heard since the last clear, then empties the list.
	 */
	private String heardAndClear() {
		String all = heard.toString();
		heard.clear();
		return all;
	}

	private static final String LOGIN_U1 = "login {login_type=2, token=t1, uid=u1}";

	@Test
	public void initLoadsDeviceIdsAndInitsTheChannel() throws Exception {
		init();
		assertEquals("[initSuccess]", heardAndClear());
		// No identifier supplier is set, so the OAID in SdkConfig is the device id.
		assertEquals(new DeviceInfo(activity).getDeviceId(), SdkConfig.getInstance().getOaid());
		platform.doLogin();
		assertEquals(1, api.inits);
		assertEquals("[" + LOGIN_U1 + "]", heardAndClear());
	}

	@Test
	public void failedInitsTellTheirMessageAndALoginInitsAgainThenLogsIn() throws Exception {
		// No app_id makes the api answer init code 2; with codes 1 and 3 next, the three messages
		// below match codes 2, 1 and 3 in turn.
		platform.init(activity, new JSONObject().put("client_key", "key"), listener);
		api.initCode = 1;
		init();
		api.initCode = 3;
		// A login before init has succeeded runs init again instead of logging in.
		platform.doLogin();
		assertEquals("[initFailed 初始化配置错误, initFailed 初始化网络错误, initFailed 游戏需要更新]", heardAndClear());

		api.initCode = 0;
		// Once init succeeds the waiting login goes on, making four inits: two from init and two
		// from doLogin.
		platform.doLogin();
		assertEquals("[initSuccess, " + LOGIN_U1 + "]", heardAndClear());
		assertEquals(4, api.inits);
	}

	@Test
	public void loginFailureReachesTheGameAndOtherCodesNothing() throws Exception {
		init();
		heard.clear();
		api.loginCode = 1;
		platform.doLogin();
		// Login code 1 reaches the game with failure code 1; code 2 is heard as nothing.
		api.loginCode = 2;
		platform.doLogin();
		assertEquals("[loginFailed 1]", heardAndClear());
	}

	@Test
	public void accountSwitchLogsOutThenLogsInAfterTwoSeconds() throws Exception {
		init();
		heard.clear();
		platform.doAccountSwitch();
		assertEquals(1, api.logouts);
		assertEquals("[logout]", heardAndClear());
		// The re-login is due exactly two seconds later: nothing after 1999 ms, the login at 2000.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertEquals("[]", heardAndClear());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals("[" + LOGIN_U1 + "]", heardAndClear());
	}

	@Test
	public void channelInnerEventsSwitchOrLogOut() throws Exception {
		init();
		heard.clear();
		api.uin = "u2";
		// A switch inside the channel reports logout and logs in again with no delay, reading the
		// new uin.
		api.observer.onSdkSwitchAccount();
		assertEquals("[logout, login {login_type=2, token=t1, uid=u2}]", heardAndClear());

		// A logout inside the channel waits the same two seconds before logging in again.
		api.observer.onSdkLogout();
		assertEquals("[logout]", heardAndClear());
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("[login {login_type=2, token=t1, uid=u2}]", heardAndClear());
	}

	@Test
	public void payFillsThePaymentAndTellsTheResult() throws Exception {
		init();
		heard.clear();
		platform.setRoleInfo(Map.of("player_id", "p9", "nick_name", "Ann", "server_id", "s3", "server_name", "Three"));
		Map<String, String> payInfo = Map.of("product_id", "gem60", "product_name", "60 gems", "price", "6.5",
				"count", "2", "rate", "0.8", "order_id", "o-77");
		platform.doPay(payInfo);
		GPSDKGamePayment p = api.lastPayment;
		// The product name fills both item name and description, and the order id both serial
		// number and reserved.
		assertEquals("gem60,60 gems,60 gems,6.5,2,0.8,o-77,o-77,p9,Ann,s3,Three", String.join(",", p.mItemId,
				p.mItemName, p.mPaymentDes, "" + p.mItemPrice, "" + p.mItemCount, "" + p.mRate, p.mSerialNumber,
				p.mReserved, p.mPlayerId, p.mPlayerNickName, p.mServerId, p.mServerName));
		assertEquals(activity, p.mCurrentActivity);

		// The doPay above used the default payCode 1 and is heard as code 1; code 4 is heard as
		// the cancelled code 2, and 0 as paySuccess.
		api.payCode = 4;
		platform.doPay(payInfo);
		api.payCode = 0;
		platform.doPay(payInfo);
		assertEquals("[payFailed 1, payFailed 2, paySuccess]", heardAndClear());
	}

	/**
	 * Writes each role report as type:level and its fields, then clears the list.
	 */
	private String uploads() {
		String all = "";
		for (GPSDKPlayerInfo i : api.uploads) {
			all += String.join(",", i.mType + ":" + i.mGameLevel, i.mPlayerId, i.mPlayerNickName, i.mServerId,
					i.mServerName, "" + i.mBalance, i.mGameVipLevel, i.mPartyName) + " ";
		}
		api.uploads.clear();
		return all.trim();
	}

	@Test
	public void roleReportSendsNewServerBeforeTheRole() throws Exception {
		init();
		Map<String, String> role = new HashMap<String, String>(Map.of("player_id", "p9", "nick_name", "Ann",
				"server_id", "s3", "server_name", "Three", "party_name", "Wolves", "level", "12", "vip_level", "3",
				"balance", "50.5", "is_new_server", "true"));
		// A new-server role sends report type 102 and then 100 with the same fields; level and vip
		// level go as strings.
		platform.setRoleInfo(role);
		assertEquals("102:12,p9,Ann,s3,Three,50.5,3,Wolves 100:12,p9,Ann,s3,Three,50.5,3,Wolves", uploads());
		role.put("is_new_server", "false");
		platform.setRoleInfo(role);
		assertEquals("100:12,p9,Ann,s3,Three,50.5,3,Wolves", uploads());
	}

	@Test
	public void levelUpReportsTheNewLevel() throws Exception {
		init();
		platform.setRoleInfo(Map.of("player_id", "p9", "level", "12"));
		api.uploads.clear();
		// A level-up sends type 101 with the new level; fields the role map lacked come out null,
		// 0.0 and 0.
		platform.onRoleLevelUpgrade(13);
		assertEquals("101:13,p9,null,null,null,0.0,0,null", uploads());
	}

	@Test
	public void onlyExitCodeOneReportsAndExits() throws Exception {
		init();
		heard.clear();
		api.exitCode = 2;
		// Exit code 2 neither tells the game nor reports the role.
		platform.doExit();
		assertEquals("[]", heard.toString() + uploads());
		api.exitCode = 1;
		// Code 1 tells the game exit and sends one 103 report; with no role set its text fields
		// are empty, not null.
		platform.doExit();
		assertEquals("[exit]", heardAndClear());
		assertEquals("103:,,,,,0.0,,", uploads());
	}
}
