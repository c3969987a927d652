package com.rentelor.beautycn.activity.order;

import network.HttpRequest;

class AppointmentDatesResponse implements HttpRequest.SuccessCallback<String> {
	final ReserveActivity activity;

	AppointmentDatesResponse(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onSuccess(String body) {
		// Closes the progress dialog, then parses the date list and fills the date views.
		activity.dismissProgressDialog();
		activity.handleResponse(body, new AppointmentDatesType(this).getType(), new AppointmentDatesCallback(this));
	}
}
