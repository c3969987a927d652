// Stand-in for AMap's LocationManagerProxy (old 1.x location SDK; not served by any registry). There is no
// positioning here: each request reads the device's fix from system properties amap.location.lat, .lng,
// .adcode, .city and .address and posts it once to the listener on the main looper. Without lat and lng
// the listener gets a location with a non-zero error code (no fix). minTime and minDistance are not used.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class LocationManagerProxy {

	/** Error code of a location delivered without a fix. */
	static final int NO_FIX = 1;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void setGpsEnable(boolean enable) {
	}

	public void requestLocationData(String provider, long minTime,
			float minDistance, final AMapLocationListener listener) {
		String lat = System.getProperty("amap.location.lat");
		String lng = System.getProperty("amap.location.lng");
		final AMapLocation location;
		if (lat == null || lng == null) {
			location = new AMapLocation(provider, new AMapLocException(NO_FIX,
					"no location fix"), "", "", "");
		} else {
			location = new AMapLocation(provider, new AMapLocException(0, "ok"),
					System.getProperty("amap.location.adcode", ""),
					System.getProperty("amap.location.city", ""),
					System.getProperty("amap.location.address", ""));
			location.setLatitude(Double.parseDouble(lat));
			location.setLongitude(Double.parseDouble(lng));
		}
		location.setTime(System.currentTimeMillis());
		// The listener is the token, so removeUpdates can withdraw a fix not yet delivered.
		handler.postAtTime(new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(location);
			}
		}, listener, SystemClock.uptimeMillis());
	}

	public void removeUpdates(AMapLocationListener listener) {
		handler.removeCallbacksAndMessages(listener);
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
