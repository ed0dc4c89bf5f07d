/*
 * Each call returns a new HashMap, so no two results share state. Code 1 marks failure and code 2
 * cancellation; payCancelledError alone uses 2, while the login and pay failures go through
 * createError with 1.
 */
package com.s.plugin.platform.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The error maps the game hears, each with a code and a msg.
 */
public final class PlatformMessages {
	public static final String CODE_FAILED = "1";
	public static final String CODE_CANCELLED = "2";

	public static Map<String, String> createError(String msg) {
		return create(CODE_FAILED, msg);
	}

	public static Map<String, String> loginFailedError() {
		return createError("登录失败");
	}

	public static Map<String, String> payCancelledError() {
		return create(CODE_CANCELLED, "支付取消");
	}

	public static Map<String, String> payFailedError() {
		return createError("支付失败");
	}

	private static Map<String, String> create(String code, String msg) {
		Map<String, String> error = new HashMap<String, String>();
		error.put("code", code);
		error.put("msg", msg);
		return error;
	}
}
