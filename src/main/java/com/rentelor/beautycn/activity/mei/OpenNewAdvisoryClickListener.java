/*
 * Click listener on the advisory list screen that starts AdvisoryNewActivity through IntentUtil
 * without extra data.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.IntentUtil;

class OpenNewAdvisoryClickListener implements View.OnClickListener {
	final AdvisoryActivity activity;

	OpenNewAdvisoryClickListener(AdvisoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		IntentUtil.startActivity(activity,
				AdvisoryNewActivity.class);
	}

}
