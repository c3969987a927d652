package com.rentelor.beautycn.activity.user;

import android.view.View;

class UserCenterCloseClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	UserCenterCloseClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A close click only calls dismissAvatarPopup; nothing else is reset here.
		activity.dismissAvatarPopup();
	}

}
