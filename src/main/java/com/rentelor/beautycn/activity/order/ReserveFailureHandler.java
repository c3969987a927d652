/*
 * Reports a request error to ReserveActivity first and only then closes the progress dialog, the
 * reverse of ReserveDatesErrorHandler's order.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReserveFailureHandler implements Response.ErrorListener {
	final ReserveActivity activity;

	ReserveFailureHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		activity.dismissProgressDialog();
	}
}
