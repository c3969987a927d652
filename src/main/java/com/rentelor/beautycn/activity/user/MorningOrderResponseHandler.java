package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as ResultBody<OrderTO>.
 */
class MorningOrderResponseHandler implements HttpRequest.SuccessCallback<String> {
	final MyOrderDetailMorningActivity activity;

	MorningOrderResponseHandler(MyOrderDetailMorningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.handleResponse(json, new MorningOrderResultType(this).getType(),
				new MorningOrderCallback(this));
	}
}
