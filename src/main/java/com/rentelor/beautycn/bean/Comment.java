/*
 * Read-only: every field has a getter and none has a setter, so code using it can only read what
 * was already put there.
 */
package com.rentelor.beautycn.bean;

/**
 * A customer's comment on a designer.
 */
public class Comment {

	private String name;
	private String avatar;
	private String content;
	private long createDate;
	/**
	 * satisfy is an int and stays 0 if never set.
	 */
	private int satisfy;

	public String getName() {
		return name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public long getCreateDate() {
		return createDate;
	}

	public int getSatisfy() {
		return satisfy;
	}

}
