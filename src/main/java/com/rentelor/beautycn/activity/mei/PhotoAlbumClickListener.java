package com.rentelor.beautycn.activity.mei;

import android.view.View;

import app.util.IntentUtil;

/**
 * Closes the photo popup and opens the album; the chosen picture comes back in onActivityResult
 * (request 1).
 */
class PhotoAlbumClickListener implements View.OnClickListener {

	private final MyShowActivity activity;

	PhotoAlbumClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dismissPhotoPopup();
		IntentUtil.startAlbum(activity);
	}

}
