package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

class DesignerCommentErrorHandler implements HttpRequest.ErrorCallback {
	final DesignerCommentActivity activity;

	DesignerCommentErrorHandler(DesignerCommentActivity a) {
		activity = a;
	}

	@Override
	public void onError(HttpError error) {
		// Passes every error to the comment activity; the error detail is dropped.
		activity.onRequestError();
	}
}
