package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A shop with the member cards the user holds there.
 */
public class MemberCardTO {

	private String name;
	private String shopSerail;
	private List<MemberCard> cardList;

	public String getName() {
		return name;
	}

	public String getShopSerail() {
		return shopSerail;
	}

	public List<MemberCard> getCardList() {
		return cardList;
	}

}
