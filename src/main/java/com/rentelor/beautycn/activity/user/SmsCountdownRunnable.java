/*
 * Runs one countdown tick on the UI thread. Starting from 60, the button shows 59 down to 0, and
 * reaching -1 cancels the timer and calls stopCountdown.
 */
package com.rentelor.beautycn.activity.user;

class SmsCountdownRunnable implements Runnable {

	private final SmsCountdownTask task;

	SmsCountdownRunnable(SmsCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.countdown--;
		task.activity.codeButton.setText(task.activity.countdown + "秒");
		if (task.activity.countdown < 0) {
			task.activity.timer.cancel();
			task.activity.stopCountdown();
		}
	}

}
