/*
 * Shows upload progress for one image slot on its RoundProgressBar. The bar is made visible on the
 * first update.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.widget.RoundProgressBar;

class UploadProgressListener implements app.upload.ProgressHandler {

	final AdvisoryNewActivity activity;
	final RoundProgressBar bar;

	UploadProgressListener(AdvisoryNewActivity advisoryNewActivity, RoundProgressBar bar) {
		this.activity = advisoryNewActivity;
		this.bar = bar;
	}

	@Override
	public void onProgress(String key, double percent) {
		bar.setVisibility(View.VISIBLE);
		// percent is scaled to a whole-number percentage and truncated, so 0.456 gives 45.
		bar.setProgress((int) (percent * 100));
	}
}
