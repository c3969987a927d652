package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class DetailLikeErrorCallback implements HttpRequest.ErrorCallback {
	final AdvisoryDetailActivity activity;

	DetailLikeErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Same handling as the load and reply error callbacks: onRequestError.
		activity.onRequestError();
	}
}
