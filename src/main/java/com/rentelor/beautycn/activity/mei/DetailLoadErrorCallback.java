/*
 * Volley error listener for the detail request that only calls onRequestError; unlike
 * DetailLikeErrorCallback, it leaves page unchanged.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DetailLoadErrorCallback implements Response.ErrorListener {
	final AdvisoryDetailActivity activity;

	DetailLoadErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}

}
