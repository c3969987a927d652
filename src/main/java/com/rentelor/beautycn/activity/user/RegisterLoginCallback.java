package com.rentelor.beautycn.activity.user;

import http.HttpRequest;

/**
 * 注册/绑定回调
 *
 */
class RegisterLoginCallback implements HttpRequest.SuccessCallback<String> {

	final RegisterActivity activity;

	RegisterLoginCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String responseInfo) {
		// The progress dialog closes before the body is parsed, whatever the response holds.
		activity.dismissProgressDialog();
		activity.handleResponse(responseInfo, new UserResultTypeToken(this).getType(), new RegisterSuccessCallback(this));
	}
}
