package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.util.IntentUtil;

/**
 * Closes the avatar menu and opens the camera; the photo is written to BookingPaths.photoPath and read
 * back in onActivityResult (request 2).
 */
class PhotographClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	PhotographClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissAvatarPopup();
		IntentUtil.startCamera(activity);
	}

}
