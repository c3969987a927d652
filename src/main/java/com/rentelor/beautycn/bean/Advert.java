package com.rentelor.beautycn.bean;

/**
 * An advert shown on the welcome screen: its id, cover image and link.
 */
public class Advert {

	private String advertId;
	private String cover;
	private String url;

	public String getAdvertId() {
		return advertId;
	}

	public String getCover() {
		return cover;
	}

	public String getUrl() {
		return url;
	}

}
