/*
 * A member card in which only shopName has a setter, so a caller can fill it in after the rest;
 * every other field is read-only.
 */
package com.rentelor.beautycn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A member card held at one shop, with its accounts.
 */
public class MemberCard implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized cards readable while the fields stay compatible.
	 * Writing a card fully also needs accList and its elements to be serializable, or Java throws
	 * NotSerializableException.
	 */
	private static final long serialVersionUID = 1L;
	private String cardId;
	private String cardType;
	private String name;
	private String phone;
	private String shopName;
	private String shopSerial;
	private List<MemberCardAcc> accList;

	public String getCardId() {
		return cardId;
	}

	public String getCardType() {
		return cardType;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopSerial() {
		return shopSerial;
	}

	public List<MemberCardAcc> getAccList() {
		return accList;
	}

}
