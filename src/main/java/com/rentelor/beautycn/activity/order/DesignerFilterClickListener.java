/*
 * Opens the options popup at the clicked view with zero offsets and BookingPaths.sortLabels as
 * popup type 1; ShopFilterClickListener uses distanceLabels and type 2.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import app.booking.BookingPaths;

class DesignerFilterClickListener implements View.OnClickListener {
	final SearchActivity activity;

	DesignerFilterClickListener(SearchActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showOptionsPopup(v, 0, 0, BookingPaths.sortLabels, 1);
	}
}
