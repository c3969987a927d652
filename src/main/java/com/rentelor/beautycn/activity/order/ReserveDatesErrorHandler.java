/*
 * An error listener for ReserveActivity requests: it closes the progress dialog before reporting
 * the error, so a failed request leaves no spinner showing.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReserveDatesErrorHandler implements Response.ErrorListener {
	final ReserveActivity activity;

	ReserveDatesErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
		activity.onRequestError();
	}
}
