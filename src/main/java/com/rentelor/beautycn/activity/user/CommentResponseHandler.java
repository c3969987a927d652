package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

/**
 * On success, closes the progress dialog and hands the JSON body to handleResponse with a
 * ResultBody<Object> type.
 */
class CommentResponseHandler implements Response.Listener<String> {
	final MyReserveCommentActivity activity;

	CommentResponseHandler(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.dismissProgressDialog();
		activity.handleResponse(json, new CommentResultType(this).getType(),
				new CommentCallback(this));
	}
}
