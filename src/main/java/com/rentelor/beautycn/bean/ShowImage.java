package com.rentelor.beautycn.bean;

/**
 * An image of a post, with its slot index.
 */
public class ShowImage {

	private String index;
	private String name;
	private String url;

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

}
