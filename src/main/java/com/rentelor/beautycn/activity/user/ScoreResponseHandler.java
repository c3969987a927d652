package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as a score list.
 */
class ScoreResponseHandler implements HttpRequest.SuccessCallback<String> {
	final MyWalletActivity activity;

	ScoreResponseHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.handleResponse(json, new ScoreResultType(this).getType(),
				new ScoreCallback(this));
	}
}
