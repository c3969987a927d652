// Stand-in for AMap search SDK's RouteSearch (old 2.x API, com.amap.api.services; not served by any
// registry). There is no routing service here: a walking route is the straight line from the start to the
// target, one path of one step, with its great-circle length in metres. The result reaches the listener
// on the main looper with code 0, or with a null result and code 0 when a point is missing. The walk
// mode is kept but not used.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

	private static final double EARTH_RADIUS_M = 6371000d;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		final LatLonPoint from = query.fromAndTo.from;
		final LatLonPoint to = query.fromAndTo.to;
		WalkRouteResult result = null;
		if (from != null && to != null) {
			List<LatLonPoint> line = new ArrayList<LatLonPoint>();
			line.add(from);
			line.add(to);
			float distance = (float) distance(from, to);
			List<WalkStep> steps = new ArrayList<WalkStep>();
			steps.add(new WalkStep(line, distance));
			List<WalkPath> paths = new ArrayList<WalkPath>();
			paths.add(new WalkPath(steps, distance));
			result = new WalkRouteResult(paths, from, to);
		}
		final WalkRouteResult answer = result;
		final OnRouteSearchListener target = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onWalkRouteSearched(answer, 0);
				}
			}
		});
	}

	/** Haversine distance between two points, in metres. */
	private static double distance(LatLonPoint a, LatLonPoint b) {
		double lat1 = Math.toRadians(a.getLatitude());
		double lat2 = Math.toRadians(b.getLatitude());
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1d, Math.sqrt(h)));
	}

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public static class FromAndTo {

		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class WalkRouteQuery {

		final FromAndTo fromAndTo;
		final int mode;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
			this.mode = mode;
		}
	}
}
