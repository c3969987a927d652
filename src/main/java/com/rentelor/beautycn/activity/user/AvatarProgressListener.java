/*
 * Progress handler for the avatar upload; onProgress receives the key and percentage but changes
 * neither the activity nor its views.
 */
package com.rentelor.beautycn.activity.user;

import app.upload.ProgressHandler;

class AvatarProgressListener implements ProgressHandler {

	private final UserCenterMeActivity activity;

	AvatarProgressListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(String key, double percent) {
	}

}
