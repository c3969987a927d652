/*
 * Receives the raw response of the advisory submit request and sends it through the activity's
 * handleResponse. The body is parsed as ResultBody<Object> and the outcome is passed to
 * AdvisorySubmitResultCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class AdvisorySubmitCallback implements Response.Listener<String> {

	final AdvisoryNewActivity activity;

	AdvisorySubmitCallback(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onResponse(String response) {

		activity.handleResponse(response, new SubmitResultType(this).getType(),
				new AdvisorySubmitResultCallback(this));
	}
}
