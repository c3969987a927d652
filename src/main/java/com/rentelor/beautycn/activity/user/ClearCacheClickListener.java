/*
 * Deletes the cache root directory on click and shows a confirmation toast only when
 * deleteDirectory returns true. The usage log is sent whether or not the deletion succeeded.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import app.storage.CacheFiles;
import com.rentelor.beautycn.MainApp;

class ClearCacheClickListener implements View.OnClickListener {

	private final SysAboutActivity activity;

	ClearCacheClickListener(SysAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.deleteDirectory(CacheFiles.rootDir)) {
			activity.showLongToast("已清空！");
		}
		MainApp.getInstance().sendLog(activity, "0018", null);// 清空缓存
	}

}
