package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
	final AdvisoryDetailActivity activity;

	ReloadClickListener(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// Same action as RefreshClickListener: dismissReplyPopup closes the reply popup.
		activity.dismissReplyPopup();
	}
}
