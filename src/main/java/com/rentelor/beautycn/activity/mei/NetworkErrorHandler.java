/*
 * Passes any Volley request failure to the advisory form's onRequestError. It changes no other
 * state.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NetworkErrorHandler implements Response.ErrorListener {

	final AdvisoryNewActivity activity;

	NetworkErrorHandler(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
