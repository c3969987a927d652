package com.rentelor.beautycn.bean;

/**
 * The user's coupon count and points.
 */
public class Wallet {

	private int coupons;
	private int score;

	public int getCoupons() {
		return coupons;
	}

	public int getScore() {
		return score;
	}

}
