package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class DetailLoadErrorCallback implements HttpRequest.ErrorCallback {
	final AdvisoryDetailActivity activity;

	DetailLoadErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Same handling as the reply and like error callbacks: onRequestError.
		activity.onRequestError();
	}

}
