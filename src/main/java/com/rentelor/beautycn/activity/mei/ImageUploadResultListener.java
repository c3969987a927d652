/*
 * Handles the result of one image upload. It records the uploaded name in activity.images under
 * the slot index. It also counts down pendingUploads so the advisory is submitted once the last
 * upload succeeds.
 */
package com.rentelor.beautycn.activity.mei;

import com.rentelor.beautycn.bean.ShowImage;

import org.json.JSONObject;

class ImageUploadResultListener implements app.upload.CompletionHandler {

	final AdvisoryNewActivity activity;
	final int index;
	final String name;

	ImageUploadResultListener(AdvisoryNewActivity advisoryNewActivity, int index,
			String name) {
		this.activity = advisoryNewActivity;
		this.index = index;
		this.name = name;
	}

	/**
	 * The pendingUploads decrement only happens when info.isOk() is true. A single false result
	 * therefore stops the count from reaching 0, and the advisory is not submitted.
	 */
	@Override
	public void complete(String key, app.http.ResponseInfo info, JSONObject response) {
		if (info.isOk()) {
			activity.pendingUploads--;

			// 重置成空字符串
			if (index == 2) {
				activity.picPath2 = "";
			}
			if (index == 3) {
				activity.picPath3 = "";
			}
			// If an entry already holds this index, it is updated in place. This stops a retried
			// upload from adding a second entry for the same slot.
			boolean existed = false;
			if (activity.images != null && activity.images.size() > 0) {

				for (ShowImage image : activity.images) {
					if (("" + index).equals(image.getIndex())) {
						image.setName(name);
						existed = true;
						break;
					}
				}
				if (!existed) {
					ShowImage image = new ShowImage();
					image.setIndex(index + "");
					image.setName(name);
					activity.images.add(image);
				}
			} else {
				ShowImage image = new ShowImage();
				image.setIndex(index + "");
				image.setName(name);
				activity.images.add(image);
			}

			// 全部上传成功
			if (activity.pendingUploads == 0) {
				activity.submitAdvisory();
			}
		} else {
			activity.dismissProgressDialog();
			activity.submitting = false;// 提交结束
			activity.showToast("图片上传失败，请重试");

		}

	}
}
