package com.rentelor.beautycn.bean;

/**
 * One image of a work, typed by the side it shows.
 */
public class Image {

	private String type;
	private String url;

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

}
