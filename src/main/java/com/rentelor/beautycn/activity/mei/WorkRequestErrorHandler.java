package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WorkRequestErrorHandler implements Response.ErrorListener {

	final WorkCollectLikeListener owner;
	final View view;

	WorkRequestErrorHandler(WorkCollectLikeListener workCollectLikeListener, View view) {
		this.owner = workCollectLikeListener;
		this.view = view;
	}

	/**
	 * Reports the error and makes the tapped view clickable again, so the user can retry.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		view.setClickable(true);
		owner.activity.onRequestError();
	}
}
