package com.rentelor.beautycn.activity.mei;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	PopupDismissClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	/**
	 * Closes the option popup without changing the question text.
	 */
	@Override
	public void onClick(View v) {
		activity.dismissOptionPopup();
	}
}
