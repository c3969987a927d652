package com.rentelor.beautycn.bean;

/**
 * A label for a shop's current activity, with its colour.
 */
public class ShopActivityTag {

	private String name;
	private Rgba rgba;

	public String getName() {
		return name;
	}

	public Rgba getRgba() {
		return rgba;
	}

}
