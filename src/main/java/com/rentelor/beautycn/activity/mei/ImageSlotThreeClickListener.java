/*
 * Opens the photo popup for image slot 3 on the advisory form.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ImageSlotThreeClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	ImageSlotThreeClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(3);
	}
}
