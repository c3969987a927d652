package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class OrderDetailErrorCallback implements HttpRequest.ErrorCallback {
	final MyOrderDetailActivity activity;

	OrderDetailErrorCallback(MyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Errors use the activity's shared request-error handling.
		activity.onRequestError();
	}
}
