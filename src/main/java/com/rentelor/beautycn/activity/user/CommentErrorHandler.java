package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Comment request errors are reported and close the progress dialog; the screen stays open.
 */
class CommentErrorHandler implements Response.ErrorListener {
	final MyReserveCommentActivity activity;

	CommentErrorHandler(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
