package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

import java.lang.reflect.Type;

class AdvisoryReportResponseListener implements HttpRequest.SuccessCallback<String> {

	final AdvisoryReportClickListener reportListener;

	AdvisoryReportResponseListener(AdvisoryReportClickListener listener) {
		reportListener = listener;
	}

	@Override
	public void onSuccess(String content) {
		Type type = new AdvisoryReportResultType(this).getType();

		reportListener.activity.handleResponse(content, type, new AdvisoryReportCallback(this));
	}

}
