/*
 * Carries a designer with the figures shown about them and the shop they belong to. Only id, name,
 * avatar, likeCount and liked have setters, so a caller can adjust those in place, for example
 * after a like, while the rest can only be read. Three identifier fields and two name fields sit
 * side by side, and each getter returns only its own field.
 */
package com.rentelor.beautycn.bean;

/**
 * A designer with the shop, rating, prices and counts shown for them.
 */
public class DesignerTO {

	private String id;
	private String designerId;
	private String empId;
	private String name;
	private String designerName;
	private String avatar;
	private int sex;
	private float level;
	/**
	 * rank is a boxed Integer, so it can be null where an int would read 0, and unboxing a null
	 * rank throws NullPointerException.
	 */
	private Integer rank;
	private int honourStatus;
	private int reserveCnt;
	private int reservedCnt;
	private int commentCount;
	private int likeCount;
	private int liked;
	/**
	 * Both prices are kept as strings, so they are shown as given rather than used in arithmetic.
	 */
	private String haircutPrice;
	private String modelingPrice;
	/**
	 * distance is a boxed Double and can also be null, so check it before unboxing.
	 */
	private Double distance;
	private ShopTO shop;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesignerId() {
		return designerId;
	}

	public String getEmpId() {
		return empId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesignerName() {
		return designerName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getSex() {
		return sex;
	}

	public float getLevel() {
		return level;
	}

	public Integer getRank() {
		return rank;
	}

	public int getHonourStatus() {
		return honourStatus;
	}

	public int getReserveCnt() {
		return reserveCnt;
	}

	public int getReservedCnt() {
		return reservedCnt;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getLiked() {
		return liked;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public String getHaircutPrice() {
		return haircutPrice;
	}

	public String getModelingPrice() {
		return modelingPrice;
	}

	public Double getDistance() {
		return distance;
	}

	public ShopTO getShop() {
		return shop;
	}

}
