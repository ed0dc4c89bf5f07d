/*
 * Plays one game session end to end against the api object GPApiFactory holds, only printing what
 * the listener hears, so it shows the flow rather than checking it. The uin and token set on that
 * api become the uid and token of the login result.
 */
package com.s.example;

import android.app.Activity;
import android.os.Looper;

import com.flamingo.sdk.access.GPApiFactory;
import com.s.core.device.DeviceInfo;
import com.s.plugin.platform.SPlatformWrapper;
import com.s.plugin.platform.base.PlatformListener;

import java.time.Duration;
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
		// GPApiFactory.api is static, so these values hold for every later call in the run.
		GPApiFactory.api.uin = "10086";
		GPApiFactory.api.token = "token-abc";

		SPlatformWrapper platform = new SPlatformWrapper();
		// Both keys are needed: a config without app_id makes the channel init fail.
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

		// No party_name, vip_level or balance, so those role fields stay null or 0.
		platform.setRoleInfo(Map.of("player_id", "p1", "nick_name", "Hero", "server_id", "s1", "server_name",
				"Server 1", "level", "1", "is_new_server", "true"));
		platform.onRoleLevelUpgrade(2);
		// No rate key, so the product's rate is 0.
		platform.doPay(Map.of("product_id", "gem60", "product_name", "60 gems", "price", "6", "count", "1",
				"order_id", "order-1"));

		platform.doAccountSwitch();
		// The re-login after a switch waits two seconds on the main looper, so idling that long
		// lets it run before exit.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		platform.doExit();

		DeviceInfo device = new DeviceInfo(activity);
		System.out.println("deviceId=" + device.getDeviceId() + " oaid=" + device.getOAID() + " network="
				+ device.getNetworkType() + " screen=" + device.getScreenSize("x"));
	}
}
