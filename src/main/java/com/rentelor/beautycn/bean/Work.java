/*
 * Holds one work's data in private fields read through getters; nothing here fills them, so each
 * stays null or 0 until set from outside. Only collected, liked and likeCount have setters, so
 * those are the values a caller can change afterwards, such as after a like is toggled.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A hairstyle work with its price, images, designer and like and collect state.
 */
public class Work {

	private String id;
	private String topic;
	private String price;
	private String pay;
	private int reservedCnt;
	/**
	 * A boxed Double, so it can be null; unboxing a null would throw.
	 */
	private Double distance;
	private List<Image> images;
	private DesignerTO designer;
	private int collected;
	private int liked;
	private int likeCount;

	public String getId() {
		return id;
	}

	public String getTopic() {
		return topic;
	}

	public String getPrice() {
		return price;
	}

	public String getPay() {
		return pay;
	}

	public int getReservedCnt() {
		return reservedCnt;
	}

	public Double getDistance() {
		return distance;
	}

	public List<Image> getImages() {
		return images;
	}

	public DesignerTO getDesigner() {
		return designer;
	}

	public int getCollected() {
		return collected;
	}

	public void setCollected(int collected) {
		this.collected = collected;
	}

	public int getLiked() {
		return liked;
	}

	public void setLiked(int liked) {
		this.liked = liked;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

}
