/*
 * Sends a failed order-detail request to the activity's onRequestError; there is no other state to
 * undo.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderDetailErrorCallback implements Response.ErrorListener {
	final MyOrderDetailActivity activity;

	OrderDetailErrorCallback(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
