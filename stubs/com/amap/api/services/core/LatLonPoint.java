// Stand-in for AMap search SDK's LatLonPoint (com.amap.api.services; not served by any registry): a
// latitude/longitude pair as the search and route stand-ins hand it out.
package com.amap.api.services.core;

public class LatLonPoint {

	private final double latitude;
	private final double longitude;

	public LatLonPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
