/*
 * Carries one bookable day: its date as a long, the display strings fdate and week, and two slot
 * lists, of which only the String list can be replaced.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A bookable day with its time slots.
 */
public class AppointmentDate {

	private long date;
	private String fdate;
	private String week;
	/**
	 * times holds longs and time holds strings, and each has its own getter, so changing one list
	 * leaves the other as it was.
	 */
	private List<Long> times;
	private List<String> time;

	public long getDate() {
		return date;
	}

	public String getFdate() {
		return fdate;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public List<Long> getTimes() {
		return times;
	}

	public List<String> getTime() {
		return time;
	}

	public void setTime(List<String> time) {
		this.time = time;
	}

}
