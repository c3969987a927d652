package com.rentelor.beautycn.bean;

/**
 * One change to the user's points.
 */
public class Score {

	private int score;
	private String reason;
	private long createDate;

	public int getScore() {
		return score;
	}

	public String getReason() {
		return reason;
	}

	public long getCreateDate() {
		return createDate;
	}

}
