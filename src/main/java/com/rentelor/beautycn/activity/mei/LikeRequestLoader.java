package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

class LikeRequestLoader implements HttpRequest.SuccessCallback<String> {
	final AdvisoryDetailActivity activity;

	LikeRequestLoader(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// The payload is ignored; success alone toggles the like state in LikeToggleCallback.
		activity.handleResponse(response,
				new LikeResultTypeToken(this).getType(),
				new LikeToggleCallback(this));
	}
}
