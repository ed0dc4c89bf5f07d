package com.s.plugin.platform.data;

/**
 * A payment the game asked for, under the game's own order id.
 */
public class PayOrder {
	public String orderId;
}
