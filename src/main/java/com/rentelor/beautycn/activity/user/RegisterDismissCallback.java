/*
 * Volley error listener for the register screen that hands every failed request to the activity's
 * onRequestError handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class RegisterDismissCallback implements Response.ErrorListener {

	private final RegisterActivity activity;

	RegisterDismissCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}

}
