package com.rentelor.beautycn.bean;

/**
 * The reservation state of a shop.
 */
public class ReserveInfo {

	private int status;

	public int getStatus() {
		return status;
	}

}
