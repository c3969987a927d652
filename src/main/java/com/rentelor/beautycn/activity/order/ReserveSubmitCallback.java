/*
 * Handles the order submit reply: the reserve button is re-enabled and its label restored before
 * parsing, so it recovers even when no order comes back, and OrderPayCallback then opens payment.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ReserveSubmitCallback implements Response.Listener<String> {
	final ReserveActivity activity;

	ReserveSubmitCallback(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onResponse(String body) {
		activity.reserveButton.setEnabled(true);
		activity.reserveButton.setText("预约并支付");
		activity.handleResponse(body, new OrderResultType2(this).getType(), new OrderPayCallback(this));
	}
}
