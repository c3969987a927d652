/*
 * Volley success listener for the like request: handleResponse parses the response as
 * ResultBody<Object> and hands the result to a new LikeToggleCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class LikeRequestLoader implements Response.Listener<String> {
	final AdvisoryDetailActivity activity;

	LikeRequestLoader(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response,
				new LikeResultTypeToken(this).getType(),
				new LikeToggleCallback(this));
	}
}
