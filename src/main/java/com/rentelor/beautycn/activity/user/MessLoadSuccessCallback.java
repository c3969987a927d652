package com.rentelor.beautycn.activity.user;

import http.HttpRequest;

class MessLoadSuccessCallback implements HttpRequest.SuccessCallback<String> {

	final MyMessActivity activity;

	MessLoadSuccessCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		// The whole message list is parsed in a single response.
		activity.handleResponse(response, new MessListType(this).getType(),
				new MessListSuccessCallback(this));
	}

}
