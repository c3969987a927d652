/*
 * Gets the text needed to start the image uploads, then starts one upload for each pending slot.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.TextCallback;

class ImageUploadCallback implements TextCallback {

	final AdvisoryNewActivity activity;

	ImageUploadCallback(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onText(String text) {
		// pendingUploads decides which slots are sent. A value of 3 uploads slots 3, 2 and 1; a
		// value of 2 uploads 2 and 1; a value of 1 uploads slot 1 only. Each upload uses its
		// slot's own path and progress bar.
		if (activity.pendingUploads == 3) {
			activity.uploadImage(3, activity.picPath3, text,
					activity.showProgress3);
		}

		if (activity.pendingUploads > 1) {
			activity.uploadImage(2, activity.picPath2, text,
					activity.showProgress2);
		}
		if (activity.pendingUploads >= 1) {
			activity.uploadImage(1, activity.picPath1, text,
					activity.showProgress1);
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {

		// onFinish is handled as failure. It reports that the upload token could not be fetched,
		// clears submitting and hides the dialog.
		activity.showToast("图片上传的请求token获取失败，请稍后重试");
		activity.submitting = false;
		activity.dismissProgressDialog();
	}

}
