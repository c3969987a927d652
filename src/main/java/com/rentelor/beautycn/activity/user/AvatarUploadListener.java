/*
 * Ends an avatar upload. On success it clears the pending avatarPath and saves the profile with
 * the path given at construction. On failure it closes the progress dialog and shows a retry
 * toast.
 */
package com.rentelor.beautycn.activity.user;

import org.json.JSONObject;

import app.http.ResponseInfo;
import app.upload.CompletionHandler;

class AvatarUploadListener implements CompletionHandler {

	private final UserCenterMeActivity activity;
	private final String imagePath;

	AvatarUploadListener(UserCenterMeActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject object) {
		if (info.isOk()) {
			activity.avatarPath = "";
			// imagePath is passed here rather than avatarPath, so clearing avatarPath just before
			// does not lose the uploaded path.
			activity.saveProfile(imagePath);
		} else {
			activity.dismissProgressDialog();
			activity.showToast("图片上传失败，请重试");
		}
	}

}
