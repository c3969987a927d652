package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

class ReserveDesignerErrorHandler implements HttpRequest.ErrorCallback {
	final ReserveActivity activity;

	ReserveDesignerErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onError(HttpError error) {
		// Closes the progress dialog first, then reports the designer request error.
		activity.dismissProgressDialog();
		activity.onRequestError();
	}
}
