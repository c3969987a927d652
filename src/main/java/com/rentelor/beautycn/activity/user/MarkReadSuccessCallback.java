package com.rentelor.beautycn.activity.user;

import http.HttpRequest;

class MarkReadSuccessCallback implements HttpRequest.SuccessCallback<String> {
	final MyMessActivity activity;

	MarkReadSuccessCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	/**
	 * Marking a message read needs no response handling.
	 */
	@Override
	public void onSuccess(String response) {
	}

}
