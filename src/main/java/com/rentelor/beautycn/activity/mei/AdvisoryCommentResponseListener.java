/*
 * Receives the raw body of a comment request, clears the sending flag and marks the detail data as
 * changed. It then has the activity parse the body as ResultBody<Object>, passing
 * AdvisoryCommentCallback as the follow-up.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

import java.lang.reflect.Type;

class AdvisoryCommentResponseListener implements Response.Listener<String> {

	final AdvisoryDetailActivity activity;

	AdvisoryCommentResponseListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onResponse(String content) {
		activity.sending = false;
		activity.dataChanged = true;
		
		Type type = new AdvisoryCommentResultType(this).getType();
		
		activity.handleResponse(content, type, new AdvisoryCommentCallback(this));
	}
}
