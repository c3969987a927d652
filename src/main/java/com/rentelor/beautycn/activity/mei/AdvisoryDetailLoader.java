/*
 * Volley success listener for the advisory detail request: it passes the raw response, the
 * ResultBody<AdvisoryTO> type and a new AdvisoryDetailCallback to the activity's handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class AdvisoryDetailLoader implements Response.Listener<String> {
	final AdvisoryDetailActivity activity;

	AdvisoryDetailLoader(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response,
				new AdvisoryResultTypeToken(this).getType(),
				new AdvisoryDetailCallback(this));
	}

}
