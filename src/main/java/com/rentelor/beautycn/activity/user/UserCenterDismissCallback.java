package com.rentelor.beautycn.activity.user;

import http.HttpError;
import http.HttpRequest;

class UserCenterDismissCallback implements HttpRequest.ErrorCallback {

	private final UserCenterMeActivity activity;

	UserCenterDismissCallback(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(HttpError error) {
		// Any HTTP error from the profile update goes to the activity's error handling.
		activity.onRequestError();
	}

}
