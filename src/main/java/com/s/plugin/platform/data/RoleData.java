/*
 * Copies the text fields as given and parses numbers with Product.toFloat, so a missing or empty
 * one becomes 0; level and vipLevel are truncated to int, e.g. "12.9" gives 12.
 */
package com.s.plugin.platform.data;

import java.util.Map;

/**
 * The game's role, from the game's role map; empty until the game reports one.
 */
public class RoleData {
	public String playerId;
	public String nickName;
	public String serverId;
	public String serverName;
	public String partyName;
	public int level;
	public int vipLevel;
	public float balance;
	public boolean isNewServer;

	public RoleData() {
	}

	public RoleData(Map<String, String> info) {
		playerId = info.get("player_id");
		nickName = info.get("nick_name");
		serverId = info.get("server_id");
		serverName = info.get("server_name");
		partyName = info.get("party_name");
		level = (int) Product.toFloat(info.get("level"));
		vipLevel = (int) Product.toFloat(info.get("vip_level"));
		balance = Product.toFloat(info.get("balance"));
		// Only "true", in any letter case, gives true; a missing key gives false.
		isNewServer = Boolean.parseBoolean(info.get("is_new_server"));
	}
}
