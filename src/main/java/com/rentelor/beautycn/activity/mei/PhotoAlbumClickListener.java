package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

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
		activity.bindClickListeners();
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

}
