// Stand-in for AMap's location fix (old 1.x location SDK; not served by any registry): an android Location
// with the AMap fields the app reads. LocationManagerProxy makes it from the amap.location.* settings.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private final AMapLocException exception;
	private final String adCode;
	private final String city;
	private final String address;

	AMapLocation(String provider, AMapLocException exception, String adCode,
			String city, String address) {
		super(provider);
		this.exception = exception;
		this.adCode = adCode;
		this.city = city;
		this.address = address;
	}

	/** Never null; its error code is 0 for a fix. */
	public AMapLocException getAMapException() {
		return exception;
	}

	public String getAdCode() {
		return adCode;
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}
}
