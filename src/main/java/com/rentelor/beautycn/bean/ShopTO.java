/*
 * Carries a shop with its address, phone, notice, rating, price details, images, activity tags and
 * reservation state. Only id has a setter, and every other field is read-only. id and shopId are
 * separate fields with separate getters.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A shop with its place, rating, images, activities and status flags.
 */
public class ShopTO {

	private String id;
	private String shopId;
	private String name;
	private String address;
	private String phone;
	private String notice;
	/**
	 * distance and level are primitive doubles and read 0.0 when unset.
	 */
	private double distance;
	private double level;
	private String avgPrice;
	private int collected;
	/**
	 * adStatus is a boxed Integer, so it can be null, and unboxing it into an int without a check
	 * throws NullPointerException.
	 */
	private Integer adStatus;
	private int priceStatus;
	private int workStatus;
	private int dailyCnt;
	private String compId;
	private String custId;
	private String priceImage;
	private List<ShopImage> images;
	/**
	 * images, activities and reserveInfo are objects that stay null when unset, so check them
	 * before use.
	 */
	private List<ShopActivityTag> activities;
	private ReserveInfo reserveInfo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopId() {
		return shopId;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getNotice() {
		return notice;
	}

	public double getDistance() {
		return distance;
	}

	public double getLevel() {
		return level;
	}

	public String getAvgPrice() {
		return avgPrice;
	}

	public int getCollected() {
		return collected;
	}

	public Integer getAdStatus() {
		return adStatus;
	}

	public int getPriceStatus() {
		return priceStatus;
	}

	public int getWorkStatus() {
		return workStatus;
	}

	public int getDailyCnt() {
		return dailyCnt;
	}

	public String getCompId() {
		return compId;
	}

	public String getCustId() {
		return custId;
	}

	public String getPriceImage() {
		return priceImage;
	}

	public List<ShopImage> getImages() {
		return images;
	}

	public List<ShopActivityTag> getActivities() {
		return activities;
	}

	public ReserveInfo getReserveInfo() {
		return reserveInfo;
	}

}
