// Stand-in for AMap search SDK's PoiItem (com.amap.api.services; not served by any registry): one place
// found by the PoiSearch stand-in, with its title and point.
package com.amap.api.services.core;

public class PoiItem {

	private final String title;
	private final LatLonPoint latLonPoint;

	public PoiItem(String title, LatLonPoint latLonPoint) {
		this.title = title;
		this.latLonPoint = latLonPoint;
	}

	public String getTitle() {
		return title;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}
}
