/*
 * Handles the card unbind reply: only a true reply closes the screen and shows a success toast,
 * and every outcome sets canUnbind back to true so another attempt is possible.
 */
package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

/**
 * 会员卡解绑回调
 * 
 */
class CardUnbindCallback implements ResultListener {

	private final UserCardDetailActivity activity;

	CardUnbindCallback(UserCardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast("解除绑定失败，请稍后重试");
		activity.canUnbind = true;
	}

	@Override
	public void onSuccess(String result) {
		if ("true".equalsIgnoreCase(result)) {
			activity.finishWithAnimation();
			activity.showLongToast("操作成功");
		} else {
			activity.showToast("解除绑定失败，请稍后重试");
		}
		activity.canUnbind = true;
	}

}
