/*
 * Receives the change-password response body, closes the progress dialog, then passes the JSON to
 * the activity's handleResponse for parsing.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class ChangePwdResponseHandler implements Response.Listener<String> {
	final ChangePwdActivity activity;

	ChangePwdResponseHandler(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.dismissProgressDialog();
		// The dialog is dismissed before parsing, so it closes even if handleResponse does not
		// reach the callback.
		activity.handleResponse(json, new ResultStringTypeToken(this).getType(),
				new AccessTokenCallback(this));
	}
}
