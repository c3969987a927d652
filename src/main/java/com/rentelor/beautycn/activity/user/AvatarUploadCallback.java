/*
 * Receives the upload directory text, stores it on the activity as uploadDir, then starts
 * uploading the pending avatarPath.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.TextCallback;

class AvatarUploadCallback implements TextCallback {

	private final UserCenterMeActivity activity;

	AvatarUploadCallback(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onText(String result) {
		// uploadDir is assigned first, so the activity already holds the new value when
		// uploadAvatar runs.
		activity.uploadDir = result;
		activity.uploadAvatar(activity.avatarPath, null);
	}

}
