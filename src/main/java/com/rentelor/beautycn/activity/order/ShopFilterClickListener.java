/*
 * Opens the options popup at the clicked view with zero offsets, listing
 * BookingPaths.distanceLabels as popup type 2.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import app.booking.BookingPaths;

class ShopFilterClickListener implements View.OnClickListener {
	final SearchActivity activity;

	ShopFilterClickListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showOptionsPopup(v, 0, 0, BookingPaths.distanceLabels, 2);
	}
}
