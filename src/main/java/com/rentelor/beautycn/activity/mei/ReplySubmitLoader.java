package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

class ReplySubmitLoader implements HttpRequest.SuccessCallback<String> {
	final String replyId;
	final AdvisoryDetailActivity activity;

	ReplySubmitLoader(AdvisoryDetailActivity activity, String replyId) {
		this.activity = activity;
		this.replyId = replyId;
	}

	@Override
	public void onSuccess(String response) {
		// replyId is kept so the callback can clear that reply's saved draft after success.
		activity.handleResponse(response,
				new ReplyResultTypeToken(this).getType(),
				new ReplySubmitCallback(this));
	}
}
