// Stand-in for AMap search SDK's PoiSearch (old 2.x API, com.amap.api.services; not served by any
// registry). There is no place search service here: a keyword is looked up in a small table of places
// given by system properties, "amap.poi.<keyword>" = "lat,lng"; a keyword not in the table is answered
// with the device's own position, system properties amap.location.lat and .lng. The result holds one
// PoiItem titled with the keyword, or none when neither setting is there, and reaches the listener on
// the main looper with code 0. Page number, page size, category and city are kept but not used.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Query query;
	private OnPoiSearchListener listener;

	public PoiSearch(Context context, Query query) {
		this.query = query;
	}

	public void setOnPoiSearchListener(OnPoiSearchListener listener) {
		this.listener = listener;
	}

	public void searchPOIAsyn() {
		final ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
		LatLonPoint point = lookUp(query.keyword);
		if (point != null) {
			pois.add(new PoiItem(query.keyword, point));
		}
		final OnPoiSearchListener target = listener;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onPoiSearched(new PoiResult(query, pois), 0);
				}
			}
		});
	}

	private static LatLonPoint lookUp(String keyword) {
		String place = System.getProperty("amap.poi." + keyword);
		try {
			if (place != null) {
				String[] latLng = place.split(",");
				return new LatLonPoint(Double.parseDouble(latLng[0].trim()),
						Double.parseDouble(latLng[1].trim()));
			}
			String lat = System.getProperty("amap.location.lat");
			String lng = System.getProperty("amap.location.lng");
			if (lat != null && lng != null) {
				return new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lng));
			}
		} catch (RuntimeException e) {
			// a malformed setting finds no place
		}
		return null;
	}

	public interface OnPoiSearchListener {
		void onPoiSearched(PoiResult result, int rCode);

		void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
	}

	public static class Query {

		final String keyword;
		final String category;
		final String city;
		int pageNum;
		int pageSize;

		public Query(String keyword, String category, String city) {
			this.keyword = keyword;
			this.category = category;
			this.city = city;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}
	}
}
