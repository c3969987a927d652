/*
 * Click handler on UserCenterMeActivity that opens the avatar popup by calling showAvatarPopup.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class UserCenterInfoClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	UserCenterInfoClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showAvatarPopup();
	}

}
