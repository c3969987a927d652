package com.rentelor.beautycn.activity.user;

import android.view.View;

class UserCenterDismissClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	UserCenterDismissClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A dismiss click only calls dismissAvatarPopup on the activity.
		activity.dismissAvatarPopup();
	}

}
