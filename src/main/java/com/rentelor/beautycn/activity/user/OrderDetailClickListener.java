/*
 * Click listener on the order detail screen whose only action is to dismiss the QR code display.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;

	OrderDetailClickListener(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissQrCode();
	}
}
