package com.rentelor.beautycn.bean;

/**
 * The city an advisory post is made from.
 */
public class Region {

	private String city;
	private String cityName;

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
