package com.rentelor.beautycn.bean;

/**
 * A latitude and longitude sent with a request.
 */
public class Location {

	private float lat;
	private float lng;

	public void setLat(float lat) {
		this.lat = lat;
	}

	public void setLng(float lng) {
		this.lng = lng;
	}

}
