package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class AdvisoryCommentErrorListener implements HttpRequest.ErrorCallback {

	final AdvisoryDetailActivity activity;

	AdvisoryCommentErrorListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onError(HttpError error) {
		activity.onRequestError();
	}
}
