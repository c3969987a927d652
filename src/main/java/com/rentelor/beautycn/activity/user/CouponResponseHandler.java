package com.rentelor.beautycn.activity.user;

import app.http.HttpRequest;

/**
 * On success, hands the JSON body to handleResponse typed as a coupon list.
 */
class CouponResponseHandler implements HttpRequest.SuccessCallback<String> {
	final MyWalletActivity activity;

	CouponResponseHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.handleResponse(json, new CouponResultType(this).getType(),
				new CouponListCallback(this));
	}
}
