// Stand-in for the WalkRouteOverlay helper that came with AMap's 2D map SDK samples (not in the served
// map2d jar): draws a WalkPath on an AMap with the jar's own API, a start and an end marker and one
// polyline through the points of the path's steps, and moves the camera to show them all.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay {

	private final AMap aMap;
	private final List<LatLng> points = new ArrayList<LatLng>();
	private final LatLng start;
	private final LatLng end;
	private final List<Marker> markers = new ArrayList<Marker>();
	private Polyline polyline;

	public WalkRouteOverlay(Context context, AMap aMap, WalkPath path, LatLonPoint start,
			LatLonPoint end) {
		this.aMap = aMap;
		this.start = toLatLng(start);
		this.end = toLatLng(end);
		if (path != null && path.getSteps() != null) {
			for (WalkStep step : path.getSteps()) {
				if (step != null && step.getPolyline() != null) {
					for (LatLonPoint point : step.getPolyline()) {
						points.add(toLatLng(point));
					}
				}
			}
		}
		if (points.isEmpty()) {
			points.add(this.start);
			points.add(this.end);
		}
	}

	public void addToMap() {
		addMarker(new MarkerOptions().position(start).title("起点"));
		addMarker(new MarkerOptions().position(end).title("终点"));
		polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
				.color(Color.parseColor("#E8384F")).width(8f));
	}

	public void removeFromMap() {
		for (Marker marker : markers) {
			marker.remove();
		}
		markers.clear();
		if (polyline != null) {
			polyline.remove();
			polyline = null;
		}
	}

	public void zoomToSpan() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (LatLng point : points) {
			builder.include(point);
		}
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
	}

	private void addMarker(MarkerOptions options) {
		Marker marker = aMap.addMarker(options);
		if (marker != null) {
			markers.add(marker);
		}
	}

	private static LatLng toLatLng(LatLonPoint point) {
		return new LatLng(point.getLatitude(), point.getLongitude());
	}
}
