package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.util.IntentUtil;

/**
 * Closes the avatar menu and opens the album; the chosen picture comes back in onActivityResult
 * (request 1).
 */
class AlbumClickListener implements View.OnClickListener {

	private final UserCenterMeActivity activity;

	AlbumClickListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissAvatarPopup();
		IntentUtil.startAlbum(activity);
	}

}
