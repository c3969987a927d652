package com.rentelor.beautycn.bean;

/**
 * An image of a designer's work.
 */
public class WorkImage {

	private String url;

	public String getUrl() {
		return url;
	}

}
