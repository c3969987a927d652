/*
 * Describes an order for display and payment: what it is for, its amount, dates, designer, a code,
 * two status ints, its shop and its payments. All fields are read-only. createDate is a long while
 * reserveDate is a string, so the two dates must be handled differently.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * An order with its payment and use state, shop and payments.
 */
public class OrderTO {

	private String id;
	private String objectId;
	private String objectImage;
	private String source;
	private String amount;
	private long createDate;
	private String reserveDate;
	private String designer;
	private String validCode;
	private int payStatus;
	private int useStatus;
	private String shopId;
	private String shopName;
	private String shopAddress;
	/**
	 * pays holds Pay entries, each of which gives a callback URL, and it stays null if never set.
	 */
	private List<Pay> pays;

	public String getId() {
		return id;
	}

	public String getObjectId() {
		return objectId;
	}

	public String getObjectImage() {
		return objectImage;
	}

	public String getSource() {
		return source;
	}

	public String getAmount() {
		return amount;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getReserveDate() {
		return reserveDate;
	}

	public String getDesigner() {
		return designer;
	}

	public String getValidCode() {
		return validCode;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public int getUseStatus() {
		return useStatus;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public List<Pay> getPays() {
		return pays;
	}

}
