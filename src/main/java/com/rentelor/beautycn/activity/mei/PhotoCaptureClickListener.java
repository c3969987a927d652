package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.IntentUtil;

/**
 * Closes the photo popup and opens the camera; the photo is written to BookingPaths.photoPath and read
 * back in onActivityResult (request 2).
 */
class PhotoCaptureClickListener implements View.OnClickListener {

	private final MyShowActivity activity;

	PhotoCaptureClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissPhotoPopup();
		IntentUtil.startCamera(activity);
	}

}
