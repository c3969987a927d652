/*
 * Opens the photo popup for image slot 2 on the advisory form.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ImageSlotTwoClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	ImageSlotTwoClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(2);
	}
}
