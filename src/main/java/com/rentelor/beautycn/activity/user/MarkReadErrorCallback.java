package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class MarkReadErrorCallback implements HttpRequest.ErrorCallback {

	final MyMessActivity activity;

	MarkReadErrorCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failure to mark a message read is ignored.
	 */
	@Override
	public void onError(HttpError error) {
	}

}
