package com.s.plugin.platform.base;

import java.util.Map;

/**
 * The game's side of the plugin: the game hands it in to init and hears every result through it.
 */
public interface PlatformListener {
	void onInitSuccess();

	void onInitFailed(Map<String, String> params);

	void onLoginSuccess(Map<String, String> params);

	void onLoginFailed(Map<String, String> params);

	void onLogout();

	void onPaySuccess();

	void onPayFailed(Map<String, String> params);

	void onExit();
}
