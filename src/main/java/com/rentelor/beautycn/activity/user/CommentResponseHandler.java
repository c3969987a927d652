package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse with a ResultBody<Object> type.
 */
class CommentResponseHandler implements HttpRequest.SuccessCallback<String> {
	final MyReserveCommentActivity activity;

	CommentResponseHandler(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.handleResponse(json, new CommentResultType(this).getType(),
				new CommentCallback(this));
	}
}
