package com.rentelor.beautycn.bean;

/**
 * The shop where a promotion is held.
 */
public class MorningShop {

	private String shopId;
	private String shopName;
	private String address;

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getAddress() {
		return address;
	}

}
