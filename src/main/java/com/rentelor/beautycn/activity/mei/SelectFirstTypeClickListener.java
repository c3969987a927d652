package com.rentelor.beautycn.activity.mei;

import android.view.View;

class SelectFirstTypeClickListener implements View.OnClickListener {
	final AdvisoryActivity activity;

	SelectFirstTypeClickListener(AdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// page is reset first so loadAdvisories runs with page 1.
		activity.page = 1;
		activity.loadAdvisories();
	}

}
