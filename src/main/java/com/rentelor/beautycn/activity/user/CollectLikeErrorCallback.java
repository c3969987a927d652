package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class CollectLikeErrorCallback implements Response.ErrorListener {
	final CollectStatusListener outer;
	final View tagView;

	CollectLikeErrorCallback(CollectStatusListener outer, View tagView) {
		this.outer = outer;
		this.tagView = tagView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// The tag is clickable again for a retry; failures go to the activity's shared
		// request-error handling.
		tagView.setClickable(true);
		outer.activity.onRequestError();
	}
}
