/*
 * Merges one page of coupons into the activity's list according to couponPage. Page 1 replaces the
 * list, later pages append to it, and an empty later page steps couponPage back. The adapter is
 * refreshed and loading is stopped after every result.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.callback.ValueCallback;
import com.rentelor.beautycn.bean.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表回调
 * 
 */
class CouponListCallback implements ValueCallback<List<Coupon>> {

	private final CouponResponseHandler loader;

	CouponListCallback(CouponResponseHandler loader) {
		this.loader = loader;
	}

	@Override
	public void onValue(List<Coupon> result) {
		if (result != null && result.size() != 0) {
			loader.activity.ticketEmptyText.setVisibility(View.GONE);
			// Example: page 1 replaces coupons outright, while page 3 appends to the list built
			// from pages 1 and 2. For couponPage below 1 the list is left unchanged.
			if (loader.activity.couponPage == 1) {
				loader.activity.coupons = result;
			} else if (loader.activity.couponPage > 1) {
				loader.activity.coupons.addAll(result);
			}
		} else {
			if (loader.activity.couponPage == 1) {
				loader.activity.ticketEmptyText.setVisibility(View.VISIBLE);
				// An empty page 1 installs a new empty list, so coupons is not left null on this
				// path.
				loader.activity.coupons = new ArrayList<Coupon>();
			} else if (loader.activity.couponPage > 1) {
				loader.activity.ticketEmptyText.setVisibility(View.GONE);
				// Example: an empty page 3 sets couponPage back to 2, the last page that returned
				// coupons.
				loader.activity.couponPage--;
			}
		}
		// The adapter is refreshed on empty results too, and the list loading is stopped each time.
		loader.activity.couponAdapter.setCoupons(loader.activity.coupons);
		loader.activity.couponAdapter.notifyDataSetChanged();
		loader.activity.stopCouponRefresh();
	}

	@Override
	public void onDone() {
		// onDone marks the list as having no more data and stops loading, whatever page was
		// reached.
		loader.activity.ticketList.noMoreData();
		loader.activity.stopCouponRefresh();
	}

}
