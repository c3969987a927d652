/*
 * Volley listener for the profile save reply. It passes the text to handleResponse with a
 * ResultBody<UserTO> type and UserInfoSaveCallback as the success step.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class UserInfoUpdateCallback implements Response.Listener<String> {

	final UserCenterMeActivity activity;

	UserInfoUpdateCallback(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String responseInfo) {
		activity.handleResponse(responseInfo, new UserInfoTypeToken(this).getType(), new UserInfoSaveCallback(this));
	}
}
