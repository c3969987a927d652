package com.rentelor.beautycn.activity.user;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Comment request errors leave the screen open without any message.
 */
class CommentErrorHandler implements HttpRequest.ErrorCallback {
	final MyReserveCommentActivity activity;

	CommentErrorHandler(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
	}
}
