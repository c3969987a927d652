/*
 * Handles the cards screen SMS code reply. A true reply, in any letter case, disables the phone
 * input, focuses the code input and starts the countdown at 60; any other reply, or an error,
 * makes the code button clickable again.
 */
package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

/**
 * 发送验证码回调
 * 
 */
class CardsSmsCodeCallback implements ResultListener {

	private final UserCardsActivity activity;

	CardsSmsCodeCallback(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String result) {
		activity.showToast(result);
		activity.getCodeButton.setClickable(true);
	}

	@Override
	public void onSuccess(String result) {
		if ("true".equalsIgnoreCase(result)) {
			activity.showToast("验证码已发送到您的手机，请注意查收");
			activity.phoneInput.setEnabled(false);
			activity.codeInput.requestFocus();
			activity.countdownSeconds = 60;
			activity.startCountdown();
		} else {
			activity.showToast("验证码获取失败，请稍后重试");
			activity.getCodeButton.setClickable(true);
		}
	}

}
