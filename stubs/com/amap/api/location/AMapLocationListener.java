// Stand-in for AMap's location listener (old 1.x location SDK; not served by any registry): an android
// LocationListener that LocationManagerProxy hands AMap fixes to.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
