/*
 * Holds one advisory post as plain data, with no logic of its own. Code that posts one can set the
 * text, images, age, job, location, address and region, while id, user and update date can only be
 * read. The comment count, like count and liked flag can be both read and set, so a caller can
 * change them in place on the same object.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A hair advisory post with its author, text, images, place, likes and comments.
 */
public class AdvisoryTO {

	private String id;
	private String desc;
	private List<ShowImage> images;
	/**
	 * ages, job, loc and region have setters but no getters, so they can be written here but never
	 * read back through this class.
	 */
	private int ages;
	private Job job;
	private Location loc;
	private String address;
	private Region region;
	private UserTO user;
	private long updateDate;
	private int commentCount;
	private int likeCount;
	/**
	 * liked is an int, not a boolean, and stays 0 until it is set.
	 */
	private int liked;
	private List<CommentAdvisory> comments;

	public String getId() {
		return id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public List<ShowImage> getImages() {
		return images;
	}

	public void setImages(List<ShowImage> images) {
		this.images = images;
	}

	public void setAges(int ages) {
		this.ages = ages;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	public void setLoc(Location loc) {
		this.loc = loc;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	public UserTO getUser() {
		return user;
	}

	public long getUpdateDate() {
		return updateDate;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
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

	public List<CommentAdvisory> getComments() {
		return comments;
	}

}
