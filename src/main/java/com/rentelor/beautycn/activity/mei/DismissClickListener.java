/*
 * Closes the photo popup on the advisory form when the attached view is clicked.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	DismissClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPhotoPopup();
	}
}
