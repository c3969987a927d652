/*
 * Handles the card-search SMS code reply. A true reply starts the countdown at 60 and moves focus
 * to the code field; any other reply, or an error, re-enables the code button.
 */
package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

/**
 * 发送验证码回调
 * 
 */
class CardSmsCodeCallback implements ResultListener {

	private final UserCardSearchActivity activity;

	CardSmsCodeCallback(UserCardSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
		activity.codeButton.setClickable(true);
	}

	@Override
	public void onSuccess(String result) {
		// equalsIgnoreCase called on the literal also accepts TRUE and treats a null reply as
		// failure.
		if ("true".equalsIgnoreCase(result)) {
			activity.showToast("验证码已发送到您的手机，请注意查收");
			activity.codeEdit.requestFocus();
			activity.phoneEdit.setEnabled(false);
			activity.countdown = 60;
			activity.startCountdown();
		} else {
			activity.showToast("验证码获取失败，请稍后重试");
			activity.codeButton.setClickable(true);
		}
	}

}
