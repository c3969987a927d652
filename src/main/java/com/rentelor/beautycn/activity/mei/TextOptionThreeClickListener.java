package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.TextView;

class TextOptionThreeClickListener implements View.OnClickListener {

	final TextView view;
	final AdvisoryNewActivity activity;

	TextOptionThreeClickListener(AdvisoryNewActivity advisoryNewActivity,
			TextView t3) {
		this.activity = advisoryNewActivity;
		this.view = t3;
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
