package com.s.core.common;

import com.s.core.device.IdentifierCallback;

/**
 * The SDK's settings and the advertising ids that init loaded.
 */
public final class SdkConfig implements IdentifierCallback {
	private static final SdkConfig INSTANCE = new SdkConfig();

	private boolean telephonyDisabled;
	private String oaid;
	private String vaid;
	private String aaid;

	public static SdkConfig getInstance() {
		return INSTANCE;
	}

	public boolean isTelephonyDisabled() {
		return telephonyDisabled;
	}

	/** The game calls this before init to keep the SDK away from telephony. */
	public void setTelephonyDisabled(boolean telephonyDisabled) {
		this.telephonyDisabled = telephonyDisabled;
	}

	@Override
	public void onResult(boolean isSupport, String oaid, String vaid, String aaid) {
		this.oaid = oaid;
		this.vaid = vaid;
		this.aaid = aaid;
	}

	public String getOaid() {
		return oaid;
	}

	public String getVaid() {
		return vaid;
	}

	public String getAaid() {
		return aaid;
	}
}
