/*
 * Receives the raw response of the advisory list request and passes it to the activity's shared
 * handleResponse. That call parses it as a list of AdvisoryTO and sends the result to
 * AdvisoryListCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class AdvisoryListLoadCallback implements Response.Listener<String> {

	final AdvisoryActivity activity;

	AdvisoryListLoadCallback(AdvisoryActivity advisoryActivity) {
		this.activity = advisoryActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response, new AdvisoryListResultType(this)
				.getType(), new AdvisoryListCallback(this));
	}
}
