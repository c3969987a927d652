package com.rentelor.beautycn.activity.user;

import android.view.View;

class ChangePwdClickListener implements View.OnClickListener {
	final ChangePwdActivity activity;

	ChangePwdClickListener(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The click is delegated to the activity's changePassword.
		activity.changePassword();
	}
}
