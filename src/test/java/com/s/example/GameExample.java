package com.s.example;

import android.app.Activity;
import android.os.Looper;

import com.flamingo.sdk.access.GPApiFactory;
import com.s.core.device.DeviceInfo;
import com.s.plugin.platform.SPlatformWrapper;
import com.s.plugin.platform.base.PlatformListener;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The game's part, under Robolectric: starts the plugin, logs in, reports a role, pays, switches
 * account and exits, printing what the game hears. Run: mvn -B -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GPApiFactory.api.uin = "10086";
		GPApiFactory.api.token = "token-abc";

		SPlatformWrapper platform = new SPlatformWrapper();
		platform.init(activity, new JSONObject().put("app_id", "1001").put("client_key", "demo-key"),
				new PlatformListener() {
					public void onInitSuccess() { System.out.println("onInitSuccess"); }
					public void onInitFailed(Map<String, String> params) { System.out.println("onInitFailed " + params); }
					public void onLoginSuccess(Map<String, String> params) { System.out.println("onLoginSuccess " + params); }
					public void onLoginFailed(Map<String, String> params) { System.out.println("onLoginFailed " + params); }
					public void onLogout() { System.out.println("onLogout"); }
					public void onPaySuccess() { System.out.println("onPaySuccess"); }
					public void onPayFailed(Map<String, String> params) { System.out.println("onPayFailed " + params); }
					public void onExit() { System.out.println("onExit"); }
				});
		platform.doLogin();

		Map<String, String> role = new HashMap<String, String>();
		role.put("player_id", "p1");
		role.put("nick_name", "Hero");
		role.put("server_id", "s1");
		role.put("server_name", "Server 1");
		role.put("level", "1");
		role.put("is_new_server", "true");
		platform.setRoleInfo(role);
		platform.onRoleLevelUpgrade(2);

		Map<String, String> payInfo = new HashMap<String, String>();
		payInfo.put("product_id", "gem60");
		payInfo.put("product_name", "60 gems");
		payInfo.put("price", "6");
		payInfo.put("count", "1");
		payInfo.put("order_id", "order-1");
		platform.doPay(payInfo);

		platform.doAccountSwitch();
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		platform.doExit();

		DeviceInfo device = new DeviceInfo(activity);
		System.out.println("deviceId=" + device.getDeviceId() + " oaid=" + device.getOAID() + " network="
				+ device.getNetworkType() + " screen=" + device.getScreenSize("x"));
	}
}
