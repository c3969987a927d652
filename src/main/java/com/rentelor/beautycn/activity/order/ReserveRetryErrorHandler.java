/*
 * Reports a request error to ReserveActivity without dismissing a progress dialog or resetting
 * buttons; the error detail is dropped.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReserveRetryErrorHandler implements Response.ErrorListener {
	final ReserveActivity activity;

	ReserveRetryErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
