/*
 * On a request error, it dismisses ReserveActivity's progress dialog and then reports the error;
 * the VolleyError detail is not passed on.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReserveDesignerErrorHandler implements Response.ErrorListener {
	final ReserveActivity activity;

	ReserveDesignerErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
		activity.onRequestError();
	}
}
