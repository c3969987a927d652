package com.rentelor.beautycn.bean;

/**
 * A payment of an order.
 */
public class Pay {

	private String callbackUrl;

	public String getCallbackUrl() {
		return callbackUrl;
	}

}
