/*
 * Restores the card search code button after a countdown: clickable again, blue selector
 * background and original label.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.activity.R;

class SmsButtonResetRunnable implements Runnable {

	private final UserCardSearchActivity activity;

	SmsButtonResetRunnable(UserCardSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.codeButton.setClickable(true);
		activity.codeButton.setBackgroundResource(R.drawable.bg_selector_blue);
		activity.codeButton.setText("获取验证码");
	}

}
