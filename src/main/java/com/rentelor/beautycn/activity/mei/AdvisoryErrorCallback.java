package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AdvisoryErrorCallback implements Response.ErrorListener {
	final AdvisoryActivity activity;

	AdvisoryErrorCallback(AdvisoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed request is reported, and a failed load-more's page is stepped back.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		if (activity.page > 1) activity.page = activity.page - 1;
	}

}
