package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AdvisoryErrorCallback implements Response.ErrorListener {
	final AdvisoryActivity activity;

	AdvisoryErrorCallback(AdvisoryActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed request causes no visible change on this screen.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
