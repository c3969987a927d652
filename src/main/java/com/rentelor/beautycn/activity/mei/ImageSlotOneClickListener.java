/*
 * Opens the photo popup for image slot 1 on the advisory form.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ImageSlotOneClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	ImageSlotOneClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(1);
	}
}
