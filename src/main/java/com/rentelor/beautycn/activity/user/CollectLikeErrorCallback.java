package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CollectLikeErrorCallback implements Response.ErrorListener {
	final CollectStatusListener outer;

	CollectLikeErrorCallback(CollectStatusListener outer) {
		this.outer = outer;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Failures go to the activity's shared request-error handling.
		outer.activity.onRequestError();
	}
}
