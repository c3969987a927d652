package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

class ReserveFailureHandler implements HttpRequest.ErrorCallback {
	final ReserveActivity activity;

	ReserveFailureHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onError(HttpError error) {
		// Reports the error, then closes the progress dialog opened for the request.
		activity.onRequestError();
		activity.dismissProgressDialog();
	}
}
