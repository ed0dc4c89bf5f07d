/*
 * Collects device identifiers and environment details: ids from MdidSdkHelper, a telephony device
 * id with a persisted random GUID as fallback, Android id, Wi-Fi MAC and IP, screen size, network
 * generation and subscriber id. The TelephonyManager obtained once in the constructor is shared by
 * getDeviceId and getSubscriberId, and getDeviceId backs every fallback result of loadDeviceIds.
 * loadDeviceIds answers only through its IdentifierCallback, while getOAID, getVAID and getAAID
 * read SdkConfig instead. Most getters catch failures and return null, an empty string or a
 * default word rather than throwing.
 */
package com.s.core.device;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.Stack;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.s.core.common.SdkConfig;
import com.s.core.common.SdkLogger;

import java.util.UUID;

public final class DeviceInfo {

	private Context context;
    /**
     * Stays null when SdkConfig disables telephony or the service lookup throws; getDeviceId
     * passes it to Stack.getDeviceId as is and falls back to the GUID on a null result or an
     * exception.
     */
    private TelephonyManager telephonyManager;
    
    
    public DeviceInfo(Context context) {
		this.context = context;
		if(!SdkConfig.getInstance().isTelephonyDisabled())
			try {
				this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			} catch (Exception e) {
				this.telephonyManager = null;
			}
	}
    

	/**
	 * Reports through listener.onResult: on a supported device, true with the helper's OAID, VAID
	 * and AAID; on every other path, false with getDeviceId() in the first slot and empty strings
	 * in the other two.
	 */
	public void loadDeviceIds(final IdentifierCallback listener) {
		// The two class probes only log and never change the path taken below.
		try {
			Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
		} catch (Exception e) {
			SdkLogger.warn("class com.bun.miitmdid.interfaces not found");
		}
		
		try{
			Class.forName("com.bun.supplier.IIdentifierListener");
			 SdkLogger.info("class com.bun.supplier.IIdentifierListener exist");
		} catch(Exception e){
			
		}

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        	int initResult;
        	// A one-element array lets the anonymous listener set the flag, so the code after
        	// InitSdk can see whether OnSupport already delivered a result during the call.
        	final boolean[] answered = {false};
        	try {
        		initResult = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
        			
        			@Override
        			public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        				answered[0] = true;
        				// idSupplier may be null; each id then stays null, and these values are
        				// passed on only when isSupport is true.
        				String oaid = idSupplier == null ? null : idSupplier.getOAID();
        				String vaid = idSupplier == null ? null : idSupplier.getVAID();
        				String aaid = idSupplier == null ? null : idSupplier.getAAID();
        				SdkLogger.debug("isSupport=" + isSupport + ", oaid=" + oaid + ", vaid=" + vaid + ", aaid=" + aaid);
        				if(isSupport) {
        					listener.onResult(isSupport, oaid, vaid, aaid);
        				}else {
        					listener.onResult(false, getDeviceId(), "", "");
        				}
        			}
        		});
        		
        		// Any InitSdk return other than 1008614 delivers the fallback result right away,
        		// unless OnSupport has already answered.
        		if(initResult != 1008614 && !answered[0]) {
        			listener.onResult(false, getDeviceId(), "", "");
        		}
        		SdkLogger.debug("MdidSdkHelper.InitSdk value: " + initResult);
        	} catch (Exception e) {
        		e.printStackTrace();
        		listener.onResult(false, getDeviceId(), "", "");
        	}
        }else {
        	listener.onResult(false, getDeviceId(), "", "");
        }
	}
	
	
	
	/**
	 * Returns the value stored in SdkConfig, not the result of loadDeviceIds; the VAID and AAID
	 * getters below work the same way.
	 */
	public String getOAID() {
		return SdkConfig.getInstance().getOaid();
	}
	
	public String getVAID() {
		return SdkConfig.getInstance().getVaid();
	}
	
	public String getAAID() {
		return SdkConfig.getInstance().getAaid();
	}
	
	public String getDeviceId() {
		String deviceId;
		try {
			// Stack.getDeviceId is called twice: when the first call is non-null the second call's
			// value is returned, and a null result or an exception yields the persisted GUID.
			deviceId = Stack.getDeviceId(telephonyManager) != null ? Stack.getDeviceId(telephonyManager) : getOrCreateGuid();
		} catch (Exception e) {
			deviceId = getOrCreateGuid();
		}
		return deviceId;
	}
	
	/**
	 * Reads "guid" from the private "s_sdk_data" preferences and, when it is empty, stores a new
	 * random UUID with a synchronous commit, so later calls and app runs get the same value; if
	 * preference access throws, the value read so far (initially "") is returned.
	 */
	public String getOrCreateGuid() {
		String guid = "";
		try {
			SharedPreferences sp = context.getSharedPreferences("s_sdk_data", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			guid = sp.getString("guid", "");
			if (guid.equals("")) {
				guid = UUID.randomUUID().toString();
				editor.putString("guid", guid);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return guid;
	}
	
	public String getAndroidId() {
		String android_id = null;
		try {
			android_id = Stack.secureGetString(context.getContentResolver(), "android_id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return android_id;
	}
	
	/**
	 * 需要权限<uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>
	 */
	public String getMacAddress() {
		String macAddress = null;
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return macAddress;
	}
	
	/**
	 * 需要权限<uses-permission android:name="android.permission.ACCESS_WIFI_STATE"/>
	 */
	public String getIpAddress() {
		String address = null;
		try {
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			address = intToIpString(info.getIpAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}
	
	private String intToIpString(int i) {
		return new StringBuilder(String.valueOf((i) & 0xFF)).append(".")  
                .append((i >> 8) & 0xFF) .append(".")  
                .append((i >> 16) & 0xFF) .append(".")  
                .append((i >> 24) & 0xFF ).toString();
	}
	
	/**
	 * The context must be an Activity, or the cast throws; nothing is caught here.
	 * With separator "x" the result looks like "1080x1920".
	 */
	public String getScreenSize(String separator) {
		WindowManager windowManager = ((Activity)context).getWindowManager();  
		DisplayMetrics dm = new DisplayMetrics();  
		windowManager.getDefaultDisplay().getMetrics(dm); 
		 return new StringBuilder().append(dm.widthPixels).append(separator).append(dm.heightPixels).toString();
	}
	
	public String getNetworkType() {
		String strNetworkType = "unknown";
		try {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			// Anything other than a connected Wi-Fi or mobile network leaves "unknown", as does
			// any exception.
			if (networkInfo != null && networkInfo.isConnected()) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					strNetworkType = "wifi";
				} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					String subTypeName = networkInfo.getSubtypeName();
					int networkType = networkInfo.getSubtype();
					switch (networkType) {
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						strNetworkType = "2g";
						break;
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						strNetworkType = "3g";
						break;
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						strNetworkType = "3g";
						break;
					case TelephonyManager.NETWORK_TYPE_LTE:
						strNetworkType = "4g";
						break;
					// Unlisted subtypes go by name: the three names below count as "3g", and any
					// other subtype name is returned unchanged.
					default:
						if (subTypeName.equalsIgnoreCase("TD-SCDMA")
								|| subTypeName.equalsIgnoreCase("WCDMA")
								|| subTypeName.equalsIgnoreCase("CDMA2000")) {
							strNetworkType = "3g";
						} else {
							strNetworkType = subTypeName;
						}
						break;
					}
				}
			}
		} catch (Exception e) {
		}
		return strNetworkType;
	}
	
	/**
     * 获取手机IMSI号; 需要权限 <uses-permission android:name="android.permission.READ_PHONE_STATE"></uses-permission>
     */
	
	public String getSubscriberId(){
		// Stays "unknown" if telephonyManager is null or the call throws; a null from
		// getSubscriberId is returned as null.
		String subscriberId = "unknown";
		try {
			subscriberId = telephonyManager.getSubscriberId();
		} catch (Exception e) {}
		return subscriberId;
	}
}
