package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

class ReserveDatesErrorHandler implements HttpRequest.ErrorCallback {
	final ReserveActivity activity;

	ReserveDatesErrorHandler(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onError(HttpError error) {
		// Closes the progress dialog first, then reports the date request error.
		activity.dismissProgressDialog();
		activity.onRequestError();
	}
}
