package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

/**
 * 我的钱包请求异常回调
 * 
 */
class MyWalletRefreshCallback implements HttpRequest.ErrorCallback {

	private final MyWalletActivity activity;

	MyWalletRefreshCallback(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Any HTTP error is reported first, then the activity's click listeners are bound again.
		activity.onRequestError();
		activity.bindClickListeners();
	}

}
