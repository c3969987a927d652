package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

import java.lang.reflect.Type;

class AdvisoryCommentResponseListener implements HttpRequest.SuccessCallback<String> {

	final AdvisoryDetailActivity activity;

	AdvisoryCommentResponseListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onSuccess(String content) {
		activity.loading = false;
		activity.dataChanged = true;
		
		Type type = new AdvisoryCommentResultType(this).getType();
		
		activity.handleResponse(content, type, new AdvisoryCommentCallback(this));
	}
}
