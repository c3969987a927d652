package com.rentelor.beautycn.bean;

/**
 * A priced service on a shop's price list.
 */
public class ShopPrice {

	private String name;
	private String price;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

}
