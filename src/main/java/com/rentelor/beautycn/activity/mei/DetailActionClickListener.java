/*
 * Opens the AdvisoryDetailActivity reply popup, passing an empty string for each of the three
 * showReplyPopup arguments.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class DetailActionClickListener implements View.OnClickListener {
	final AdvisoryDetailActivity activity;

	DetailActionClickListener(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showReplyPopup("", "", "");
	}

}
