package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WorkRequestErrorHandler implements Response.ErrorListener {

	final WorkCollectLikeListener owner;

	WorkRequestErrorHandler(WorkCollectLikeListener workCollectLikeListener) {
		this.owner = workCollectLikeListener;
	}

	/**
	 * Only reports the error.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		owner.activity.onRequestError();
	}
}
