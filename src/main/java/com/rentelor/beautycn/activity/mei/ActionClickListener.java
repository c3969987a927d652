/*
 * Opens the question-template popup on the advisory form whenever the attached view is clicked, by
 * calling the activity's showOptionPopup.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	ActionClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showOptionPopup();
	}
}
