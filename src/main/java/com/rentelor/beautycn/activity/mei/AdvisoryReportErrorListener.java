package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class AdvisoryReportErrorListener implements HttpRequest.ErrorCallback {

	final AdvisoryReportClickListener reportClickListener;

	AdvisoryReportErrorListener(AdvisoryReportClickListener listener) {
		reportClickListener = listener;
	}

	@Override
	public void onError(HttpError error) {
		reportClickListener.activity.onRequestError();
	}
}
