/*
 * Carries a promotion for display: its text and images, a time window, prices, a booking count, a
 * distance, its shop and the designers offered. Every field is read-only, and the times and prices
 * are strings, so they reach the screen as given.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A timed promotion with its prices, shop and designers.
 */
public class Morning {

	private String id;
	private String name;
	private String desc;
	private String content;
	private String image;
	private String packageImage;
	private String beginTime;
	private String endTime;
	private String price;
	private String oriPrice;
	private String pay;
	private int reserves;
	private double distance;
	/**
	 * shop uses MorningShop rather than ShopTO, while designers reuse DesignerTO, so changes to
	 * DesignerTO also show up here.
	 */
	private MorningShop shop;
	private List<DesignerTO> designers;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getContent() {
		return content;
	}

	public String getImage() {
		return image;
	}

	public String getPackageImage() {
		return packageImage;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getPrice() {
		return price;
	}

	public String getOriPrice() {
		return oriPrice;
	}

	public String getPay() {
		return pay;
	}

	public int getReserves() {
		return reserves;
	}

	public double getDistance() {
		return distance;
	}

	public MorningShop getShop() {
		return shop;
	}

	public List<DesignerTO> getDesigners() {
		return designers;
	}

}
