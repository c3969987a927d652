package com.rentelor.beautycn.activity.mei;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

import app.booking.BookingPaths;

/**
 * Closes the photo popup and opens the camera; the photo is written to BookingPaths.photoPath and read
 * back in onActivityResult (request 2).
 */
class QrCodeClickListener implements View.OnClickListener {

	private final AdvisoryNewActivity activity;

	QrCodeClickListener(AdvisoryNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.bindClickListeners();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(BookingPaths.photoPath)));
		activity.startActivityForResult(intent, 2);
	}

}
