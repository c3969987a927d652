package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DetailLikeErrorCallback implements Response.ErrorListener {
	final AdvisoryDetailActivity activity;

	DetailLikeErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Same handling as the load and reply error callbacks: onRequestError. A failed later
		// comment page also steps page back, so the next load-more asks for it again.
		activity.onRequestError();
		if (activity.page > 1) activity.page--;
	}
}
