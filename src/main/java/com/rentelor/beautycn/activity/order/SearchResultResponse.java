/*
 * Handles a search reply according to searchType: 2 reads designers and any other value reads
 * shops.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;
import app.adapter.NearDesignerAdapter;
import app.adapter.ShopCardAdapter;

class SearchResultResponse implements Response.Listener<String> {
	final SearchActivity activity;

	SearchResultResponse(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onResponse(String result) {
		// Each reply builds a new adapter over the current list and sets it, with a fresh item
		// listener, before parsing, so the callback's set and notifyDataSetChanged calls reach the
		// adapter the list view shows.
		if (activity.searchType == 2) {
			activity.designerAdapter = new NearDesignerAdapter(activity, activity.designers);
			activity.listView.setAdapter(activity.designerAdapter);
			activity.listView.setOnItemClickListener(activity.new DesignerItemClickListener());
			activity.handleResponse(result, new DesignerSearchType(this).getType(), new DesignerSearchCallback(this));
		} else {
			activity.shopAdapter = new ShopCardAdapter(activity, activity.shops);
			activity.listView.setAdapter(activity.shopAdapter);
			activity.listView.setOnItemClickListener(activity.new ShopItemClickListener());
			activity.handleResponse(result, new ShopSearchType(this).getType(), new ShopSearchCallback(this));
		}
	}
}
