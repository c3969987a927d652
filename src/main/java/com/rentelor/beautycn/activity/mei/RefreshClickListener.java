package com.rentelor.beautycn.activity.mei;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final AdvisoryDetailActivity activity;

	RefreshClickListener(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Same action as ReloadClickListener: dismissReplyPopup closes the reply popup.
		activity.dismissReplyPopup();
	}
}
