package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.TextView;

class TextOptionOneClickListener implements View.OnClickListener {

	final TextView view;
	final AdvisoryNewActivity activity;

	TextOptionOneClickListener(AdvisoryNewActivity advisoryNewActivity,
			TextView t1) {
		this.activity = advisoryNewActivity;
		this.view = t1;
	}

	/**
	 * Copies this option's text into the question text, then closes the popup.
	 */
	@Override
	public void onClick(View v) {
		activity.contentEdit.setText(view.getText());
		activity.dismissOptionPopup();
	}
}
