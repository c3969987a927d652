/*
 * Holds a work for display with its images, designer and shop. Only collected, liked and likeCount
 * can change after the fields are filled, so a caller can update the like and collect state on the
 * same object.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A designer's work with its images, designer, shop and like and collect state.
 */
public class DesignerWork {

	private String id;
	private String topic;
	private int score;
	private List<WorkImage> images;
	private DesignerTO designer;
	private ShopTO shop;
	/**
	 * distance is a primitive double here, unlike the boxed Double in DesignerTO, so it reads 0.0
	 * when unset rather than null.
	 */
	private double distance;
	private int commentCount;
	private int collected;
	private int liked;
	private int likeCount;

	public String getId() {
		return id;
	}

	public String getTopic() {
		return topic;
	}

	public int getScore() {
		return score;
	}

	public List<WorkImage> getImages() {
		return images;
	}

	public DesignerTO getDesigner() {
		return designer;
	}

	public ShopTO getShop() {
		return shop;
	}

	public double getDistance() {
		return distance;
	}

	public int getCommentCount() {
		return commentCount;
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
