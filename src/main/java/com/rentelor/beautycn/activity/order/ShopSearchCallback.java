/*
 * Merges one page of shop search results into SearchActivity: page 1 replaces shops and later
 * pages append to it, then the shop adapter gets the list and redraws.
 */
package com.rentelor.beautycn.activity.order;

import com.rentelor.beautycn.bean.ShopTO;

import app.callback.ValueCallback;

import java.util.List;

class ShopSearchCallback implements ValueCallback<List<ShopTO>> {
	final SearchResultResponse parent;

	ShopSearchCallback(SearchResultResponse response) {
		parent = response;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(List<ShopTO> result) {
		if (result != null && result.size() != 0) {
			parent.activity.clearEmptyLayout();
			if (parent.activity.page == 1) {
				parent.activity.shops = result;
			} else {
				parent.activity.shops.addAll(result);
			}
		} else {
			// If page 1 returns nothing, the empty view shows and shops becomes null; on a later
			// page it marks no more data and takes back the page step, e.g. 2 back to 1.
			if (parent.activity.page == 1) {
				parent.activity.showEmpty();
				parent.activity.shops = null;
			} else {
				parent.activity.listView.noMoreData();
				parent.activity.page--;
			}
		}
		parent.activity.shopAdapter.setShops(parent.activity.shops);
		parent.activity.shopAdapter.notifyDataSetChanged();
	}
}
