package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Comment request errors leave the screen open without any message.
 */
class CommentErrorHandler implements Response.ErrorListener {
	final MyReserveCommentActivity activity;

	CommentErrorHandler(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
