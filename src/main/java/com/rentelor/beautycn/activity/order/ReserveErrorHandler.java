package com.rentelor.beautycn.activity.order;

import network.HttpError;
import network.HttpRequest;

/**
 * Passes every submit error to the activity; the error detail is dropped.
 */
class ReserveErrorHandler implements HttpRequest.ErrorCallback{
	final ReserveActivity activity;
	
	ReserveErrorHandler(ReserveActivity reserveActivity){
		activity = reserveActivity;
	}

	@Override
	public void onError(HttpError error) {
		activity.onRequestError();
	}

}
