/*
 * Click handler on the about screen that opens MyAdviseActivity through IntentUtil, using the
 * about activity as the starting context.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.util.IntentUtil;

class OpenAdviseClickListener implements View.OnClickListener {

	private final SysAboutActivity activity;

	OpenAdviseClickListener(SysAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		IntentUtil.startActivity(activity, MyAdviseActivity.class);
	}

}
