/*
 * Click handler on the about screen that opens UserPolicyActivity through IntentUtil, using the
 * about activity as the launching context.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.util.IntentUtil;

class OpenPolicyClickListener implements View.OnClickListener {

	private final SysAboutActivity activity;

	OpenPolicyClickListener(SysAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		IntentUtil.startActivity(activity, UserPolicyActivity.class);
	}

}
