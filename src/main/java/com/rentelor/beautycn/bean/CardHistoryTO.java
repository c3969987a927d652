package com.rentelor.beautycn.bean;

/**
 * One entry in a member card's history.
 */
public class CardHistoryTO {

	private String date;
	private String item;
	private String amount;

	public String getDate() {
		return date;
	}

	public String getItem() {
		return item;
	}

	public String getAmount() {
		return amount;
	}

}
