package com.rentelor.beautycn.bean;

/**
 * An image of a shop.
 */
public class ShopImage {

	private String url;

	public String getUrl() {
		return url;
	}

}
