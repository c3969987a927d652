package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * Closes the progress dialog before the reply is handled, whatever handleResponse then does.
 */
class ChangePwdResponseHandler implements HttpRequest.SuccessCallback<String> {
	final ChangePwdActivity activity;

	ChangePwdResponseHandler(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.dismissProgressDialog();
		activity.handleResponse(json, new ResultStringTypeToken(this).getType(),
				new AccessTokenCallback(this));
	}
}
