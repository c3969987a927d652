/*
 * Removes the chosen avatar: it closes the popup, empties avatarPath and puts the add-picture
 * placeholder icon into the avatar image.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.activity.R;

class ClearAvatarClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	ClearAvatarClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissAvatarPopup();
		activity.avatarPath = "";
		activity.avatarImage.setImageResource(R.drawable.icon_addpic);
	}

}
