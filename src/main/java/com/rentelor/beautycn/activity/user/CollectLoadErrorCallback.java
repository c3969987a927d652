package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class CollectLoadErrorCallback implements HttpRequest.ErrorCallback {
	final MyCollectActivity activity;

	CollectLoadErrorCallback(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Load failures use the activity's shared request-error handling.
		activity.onRequestError();
	}
}
