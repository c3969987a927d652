/*
 * After a successful like request, flips the activity's likeState and keeps likeCount and the
 * advisory's count and liked flag in step. It marks dataChanged and redraws with
 * refreshLikeState(true); liking from a count of 5, for example, gives state 1 and count 6.
 */
package com.rentelor.beautycn.activity.mei;

import app.callback.ValueCallback;

class LikeToggleCallback implements ValueCallback<Object> {
	final LikeRequestLoader loader;

	LikeToggleCallback(LikeRequestLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onDone() {
	}

	@Override
	public void onValue(Object value) {
		// 设置状态已更新
		loader.activity.dataChanged = true;

		// 修改喜欢的状态
		if (loader.activity.likeState == 0) {
			loader.activity.likeState = 1;
			loader.activity.likeCount = loader.activity.likeCount + 1;
			loader.activity.advisory.setLikeCount(loader.activity.likeCount);
			loader.activity.advisory.setLiked(1);
		} else {
			loader.activity.likeState = 0;
			// Unliking never takes the count below 0: at 0, both counts are left as they are, but
			// liked still becomes 0.
			if (loader.activity.likeCount > 0) {
				loader.activity.likeCount = loader.activity.likeCount - 1;
				loader.activity.advisory.setLikeCount(loader.activity.likeCount);
			}
			loader.activity.advisory.setLiked(0);
		}

		// 刷新按钮状态
		loader.activity.refreshLikeState(true);
	}
}
