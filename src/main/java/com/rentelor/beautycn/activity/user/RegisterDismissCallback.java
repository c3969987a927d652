package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class RegisterDismissCallback implements HttpRequest.ErrorCallback {

	private final RegisterActivity activity;

	RegisterDismissCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Any HTTP error from register or bind goes to the activity's shared error handling.
		activity.onRequestError();
	}

}
