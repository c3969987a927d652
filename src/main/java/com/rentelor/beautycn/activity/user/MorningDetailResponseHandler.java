package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as ResultBody<Morning>.
 */
class MorningDetailResponseHandler implements HttpRequest.SuccessCallback<String> {
	final MyOrderDetailMorningActivity activity;

	MorningDetailResponseHandler(MyOrderDetailMorningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.handleResponse(json, new MorningDetailResultType(this).getType(),
				new MorningDetailCallback(this));
	}
}
