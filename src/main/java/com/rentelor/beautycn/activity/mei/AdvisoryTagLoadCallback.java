/*
 * Receives the raw response of the tag request for the advisory form. It has the activity parse it
 * as ResultBody<AdvisoryTag> and passes the result to AdvisoryTagResultCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class AdvisoryTagLoadCallback implements Response.Listener<String> {

	final AdvisoryNewActivity activity;

	AdvisoryTagLoadCallback(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response, new AdvisoryTagResultType(this).getType(),
				new AdvisoryTagResultCallback(this));
	}
}
