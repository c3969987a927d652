package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class UserInfoUpdateCallback implements Response.Listener<String> {

	final UserCenterMeActivity callback;

	UserInfoUpdateCallback(UserCenterMeActivity callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(String responseInfo) {
		// The response is parsed as ResultBody<UserTO>, and UserInfoSaveCallback receives the
		// parsed user.
		callback.handleResponse(responseInfo, new UserInfoTypeToken(this).getType(), new UserInfoSaveCallback(this));
	}
}
