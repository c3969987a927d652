package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

class AdvisoryDetailLoader implements HttpRequest.SuccessCallback<String> {
	final AdvisoryDetailActivity activity;

	AdvisoryDetailLoader(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// The response is typed as ResultBody<AdvisoryTO>; AdvisoryDetailCallback receives an
		// AdvisoryTO.
		activity.handleResponse(response,
				new AdvisoryResultTypeToken(this).getType(),
				new AdvisoryDetailCallback(this));
	}

}
