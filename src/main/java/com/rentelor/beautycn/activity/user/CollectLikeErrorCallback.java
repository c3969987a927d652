package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class CollectLikeErrorCallback implements HttpRequest.ErrorCallback {
	final CollectStatusListener outer;

	CollectLikeErrorCallback(CollectStatusListener outer) {
		this.outer = outer;
	}

	@Override
	public void onError(HttpError error) {
		// Failures go to the activity's shared request-error handling.
		outer.activity.onRequestError();
	}
}
