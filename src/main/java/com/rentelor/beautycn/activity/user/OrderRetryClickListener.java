package com.rentelor.beautycn.activity.user;

import android.view.View;

class OrderRetryClickListener implements View.OnClickListener {
	final MyOrderDetailActivity activity;
	/**
	 * The order's valid code, fixed at construction; a click shows it as a QR code.
	 */
	final String validCode;

	OrderRetryClickListener(MyOrderDetailActivity activity, String validCode) {
		this.activity = activity;
		this.validCode = validCode;
	}

	@Override
	public void onClick(View v) {
		activity.showQrCode(validCode);
	}
}
