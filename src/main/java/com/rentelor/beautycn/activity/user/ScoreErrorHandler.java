package com.rentelor.beautycn.activity.user;

import app.http.HttpError;
import app.http.HttpRequest;

/**
 * Stops the refresh indicator after reporting the error, so loading does not stay shown.
 */
class ScoreErrorHandler implements HttpRequest.ErrorCallback {
	final MyWalletActivity activity;

	ScoreErrorHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		activity.onRequestError();
		activity.stopScoreRefresh();
	}
}
