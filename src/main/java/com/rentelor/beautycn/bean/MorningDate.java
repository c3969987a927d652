package com.rentelor.beautycn.bean;

/**
 * A day on which a promotion can be booked.
 */
public class MorningDate {

	private String date;
	private String week;

	public String getDate() {
		return date;
	}

	public String getWeek() {
		return week;
	}

}
