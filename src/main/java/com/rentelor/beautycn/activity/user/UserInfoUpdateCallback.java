package com.rentelor.beautycn.activity.user;

import http.HttpRequest;

class UserInfoUpdateCallback implements HttpRequest.SuccessCallback<String> {

	final UserCenterMeActivity callback;

	UserInfoUpdateCallback(UserCenterMeActivity callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(String responseInfo) {
		// The response is parsed as ResultBody<UserTO>, and UserInfoSaveCallback receives the
		// parsed user.
		callback.handleResponse(responseInfo, new UserInfoTypeToken(this).getType(), new UserInfoSaveCallback(this));
	}
}
