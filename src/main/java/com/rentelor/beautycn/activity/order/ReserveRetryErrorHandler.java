package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

/**
 * Passes the error to the activity and leaves the progress dialog as it is.
 */
class ReserveRetryErrorHandler implements HttpRequest.ErrorCallback {
	final ReserveActivity activity;

	ReserveRetryErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onError(HttpError error) {
		activity.onRequestError();
	}
}
