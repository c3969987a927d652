package com.rentelor.beautycn.activity.user;

import android.view.View;

class OrderRetryClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;
	/**
	 * Fixed at construction, so a later change to the activity's order id does not affect it.
	 */
	final String orderId;

	OrderRetryClickListener(MyOrderDetailActivity activity, String orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View v) {
		activity.showQrCode(orderId);
	}
}
