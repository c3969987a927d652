package com.rentelor.beautycn.activity.mei;

import android.view.View;
import android.widget.TextView;

class TextOptionTwoClickListener implements View.OnClickListener {

	final TextView view;
	final AdvisoryNewActivity activity;

	TextOptionTwoClickListener(AdvisoryNewActivity advisoryNewActivity,
			TextView t2) {
		this.activity = advisoryNewActivity;
		this.view = t2;
	}

	/**
	 * Copies this option's text into optionDisplay, then closes the popup.
	 */
	@Override
	public void onClick(View v) {
		activity.optionDisplay.setText(view.getText());
		activity.dismissOptionPopup();

	}
}
