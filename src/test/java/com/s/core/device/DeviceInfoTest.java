/*
 * Checks DeviceInfo under Robolectric, setting its inputs through shadowed system services, the
 * static supplier and code of MdidSdkHelper, and the telephony flag of the SdkConfig singleton,
 * then asserting on what its getters return.
 */
package com.s.core.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.s.core.common.SdkConfig;

import java.net.InetAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Those statics outlive a test, so they go back to the helper's starting values and telephony
	 * is re-enabled before the next test runs.
	 */
	@After
	public void reset() {
		MdidSdkHelper.supplier = null;
		MdidSdkHelper.code = 1008614;
		SdkConfig.getInstance().setTelephonyDisabled(false);
	}

	@Test
	public void advertisingIdsComeFromTheIdentifierServiceElseTheDeviceId() {
		DeviceInfo info = new DeviceInfo(activity);
		// With a supplier set, the helper calls OnSupport before returning, so the ids are
		// readable as soon as loadDeviceIds returns.
		MdidSdkHelper.supplier = new IdSupplier() {
			public String getOAID() { return "oaid-1"; }
			public String getVAID() { return "vaid-1"; }
			public String getAAID() { return "aaid-1"; }
		};
		info.loadDeviceIds(SdkConfig.getInstance());
		assertEquals("oaid-1 vaid-1 aaid-1", info.getOAID() + " " + info.getVAID() + " " + info.getAAID());
		// A load with a different return code must keep giving the supplier's ids.
		MdidSdkHelper.code = 1008610; // answered at once
		info.loadDeviceIds(SdkConfig.getInstance());
		assertEquals("oaid-1", info.getOAID());

		// Without a supplier no ids are offered: the OAID falls back to the device id, and VAID
		// and AAID become empty strings.
		MdidSdkHelper.supplier = null;
		info.loadDeviceIds(SdkConfig.getInstance());
		assertEquals(info.getDeviceId(), info.getOAID());
		assertEquals("", info.getVAID() + info.getAAID());
	}

	@Test
	public void deviceIdIsTheTelephonyIdElseOneKeptGuid() {
		// With no telephony id, the id is a generated non-empty value that a second DeviceInfo
		// returns unchanged, so it is kept across instances.
		String guid = new DeviceInfo(activity).getDeviceId();
		assertFalse(guid.isEmpty());
		assertEquals(guid, new DeviceInfo(activity).getDeviceId());

		// Once the telephony service reports an id, it wins over the kept value.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860001");
		assertEquals("860001", new DeviceInfo(activity).getDeviceId());

		Settings.Secure.putString(activity.getContentResolver(), "android_id", "a1b2");
		assertEquals("a1b2", new DeviceInfo(activity).getAndroidId());
	}

	@Test
	public void networkTypeNamesTheConnectedNetwork() {
		DeviceInfo info = new DeviceInfo(activity);
		assertEquals("wifi", networkType(info, ConnectivityManager.TYPE_WIFI, 0, null));
		// Mobile networks are named by generation: LTE gives 4g, and subtype 0 named WCDMA is
		// expected as 3g.
		assertEquals("4g", networkType(info, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, null));
		assertEquals("3g", networkType(info, ConnectivityManager.TYPE_MOBILE, 0, "WCDMA"));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertEquals("unknown", info.getNetworkType());
	}

	/**
	 * Makes a connected network of the given type and subtype the active one, then asks the same
	 * DeviceInfo again, so the type must be read on each call.
	 */
	private String networkType(DeviceInfo info, int type, int subtype, String subtypeName) {
		NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true,
				NetworkInfo.State.CONNECTED);
		network.setSubtype(subtype, subtypeName);
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
		return info.getNetworkType();
	}

	@Test
	public void wifiAddressesReadTheConnection() throws Exception {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		wifi.setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf(wifi).setMacAddress("02:00:00:0a:0b:0c");
		// IP address and MAC come from the Wi-Fi connection info, in the forms set here.
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		DeviceInfo info = new DeviceInfo(activity);
		assertEquals("192.168.1.20", info.getIpAddress());
		assertEquals("02:00:00:0a:0b:0c", info.getMacAddress());
	}

	@Test
	public void subscriberIdIsUnknownWhenTelephonyIsDisabled() {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001");
		assertEquals("460001", new DeviceInfo(activity).getSubscriberId());
		// A new DeviceInfo made with telephony disabled reports unknown despite the shadowed
		// subscriber id.
		SdkConfig.getInstance().setTelephonyDisabled(true);
		assertEquals("unknown", new DeviceInfo(activity).getSubscriberId());
	}

	@Test
	public void screenSizeJoinsWidthAndHeight() {
		// 320 by 470 is the screen of Robolectric's default configuration; the argument is the
		// text placed between width and height.
		assertEquals("320x470", new DeviceInfo(activity).getScreenSize("x"));
	}
}
