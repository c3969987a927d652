/*
 * Restores the cards screen code button after a countdown: it becomes clickable again, gets the
 * blue selector background and shows its original label.
 */
package com.rentelor.beautycn.activity.user;

import com.rentelor.beautycn.activity.R;

class CardsSmsButtonResetRunnable implements Runnable {

	private final UserCardsActivity activity;

	CardsSmsButtonResetRunnable(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.getCodeButton.setClickable(true);
		activity.getCodeButton.setBackgroundResource(R.drawable.bg_selector_blue);
		activity.getCodeButton.setText("获取验证码");
	}

}
