package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class ReplyErrorCallback implements HttpRequest.ErrorCallback {
	final MyAdviseActivity activity;

	ReplyErrorCallback(MyAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Only closes the progress dialog; no error is shown to the user.
		activity.dismissProgressDialog();
	}
}
