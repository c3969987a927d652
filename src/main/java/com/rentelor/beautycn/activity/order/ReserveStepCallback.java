package com.rentelor.beautycn.activity.order;

import network.HttpRequest;

class ReserveStepCallback implements HttpRequest.SuccessCallback<String> {
	final ReserveActivity activity;

	ReserveStepCallback(ReserveActivity reserveActivity) {
		activity = reserveActivity;
	}

	@Override
	public void onSuccess(String result) {
		// Closes the progress dialog before parsing, whatever the result holds.
		activity.dismissProgressDialog();
		activity.handleResponse(result, new ObjectResultType(this).getType(), new ReserveSuccessCallback(this));
	}
}
