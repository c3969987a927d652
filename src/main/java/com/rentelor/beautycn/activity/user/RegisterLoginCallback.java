/*
 * Handles the register or bind reply. It closes the progress dialog first, then passes the text to
 * handleResponse with a ResultBody<UserTO> type and the success callback.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

/**
 * 注册/绑定回调
 *
 */
class RegisterLoginCallback implements Response.Listener<String> {

	final RegisterActivity activity;

	RegisterLoginCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseInfo) {
		activity.dismissProgressDialog();
		activity.handleResponse(responseInfo, new UserResultTypeToken(this).getType(), new RegisterSuccessCallback(this));
	}
}
