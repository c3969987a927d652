/*
 * Reloads the advisory detail from page 1, so AdvisoryDetailCallback refills the header and images
 * as well as the comments.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ShowUserInfoClickListener implements View.OnClickListener {
	final AdvisoryDetailActivity activity;

	ShowUserInfoClickListener(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.page = 1;
		activity.loadDetail();
	}

}
