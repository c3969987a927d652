/*
 * Handles a reservation reply: it closes the progress dialog, then reads the body as
 * ResultBody<Object> and hands it to ReserveSuccessCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ReserveStepCallback implements Response.Listener<String> {
	final ReserveActivity activity;

	ReserveStepCallback(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onResponse(String result) {
		activity.dismissProgressDialog();
		activity.handleResponse(result, new ObjectResultType(this).getType(), new ReserveSuccessCallback(this));
	}
}
