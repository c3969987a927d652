package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class MessLoadErrorCallback implements HttpRequest.ErrorCallback {
	final MyMessActivity activity;

	MessLoadErrorCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Errors use the activity's shared request-error handling.
		activity.onRequestError();
	}
}
