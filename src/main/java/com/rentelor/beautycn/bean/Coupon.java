/*
 * A read-only coupon whose four fields have getters only; amount and useStatus are ints and read 0
 * when unset.
 */
package com.rentelor.beautycn.bean;

/**
 * A coupon in the user's wallet.
 */
public class Coupon {

	private int amount;
	private String scope;
	private long expireDate;
	private int useStatus;

	public int getAmount() {
		return amount;
	}

	public String getScope() {
		return scope;
	}

	public long getExpireDate() {
		return expireDate;
	}

	public int getUseStatus() {
		return useStatus;
	}

}
