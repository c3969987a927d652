/*
 * Runs one countdown tick on the UI thread. Starting from 60, the button shows 59 down to 0, and
 * the tick that reaches -1 cancels the timer and calls stopCountdown.
 */
package com.rentelor.beautycn.activity.user;

class CardsCountdownRunnable implements Runnable {

	private final CardsCountdownTask task;

	CardsCountdownRunnable(CardsCountdownTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.countdownSeconds--;
		task.activity.getCodeButton.setText(task.activity.countdownSeconds + "秒");
		if (task.activity.countdownSeconds < 0) {
			task.activity.timer.cancel();
			task.activity.stopCountdown();
		}
	}

}
