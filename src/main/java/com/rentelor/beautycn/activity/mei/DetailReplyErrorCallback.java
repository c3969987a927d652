package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class DetailReplyErrorCallback implements HttpRequest.ErrorCallback {
	final AdvisoryDetailActivity activity;

	DetailReplyErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Same handling as the load and like error callbacks: onRequestError.
		activity.onRequestError();
	}
}
