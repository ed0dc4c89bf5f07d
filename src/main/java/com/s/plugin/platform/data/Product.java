package com.s.plugin.platform.data;

import java.util.Map;

/**
 * The product of a payment, from the game's pay map.
 */
public class Product {
	public String id;
	public String name;
	public float price;
	public int count;
	public float rate;

	public Product(Map<String, String> info) {
		id = info.get("product_id");
		name = info.get("product_name");
		price = toFloat(info.get("price"));
		count = (int) toFloat(info.get("count"));
		rate = toFloat(info.get("rate"));
	}

	/** A number the game left out is 0. */
	static float toFloat(String value) {
		return value == null || value.isEmpty() ? 0 : Float.parseFloat(value);
	}
}
