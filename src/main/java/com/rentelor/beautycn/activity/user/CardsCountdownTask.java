/*
 * Timer task that hands each countdown tick to the UI thread through runOnUiThread, because the
 * tick updates a button.
 */
package com.rentelor.beautycn.activity.user;

import java.util.TimerTask;

class CardsCountdownTask extends TimerTask {

	final UserCardsActivity activity;

	CardsCountdownTask(UserCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CardsCountdownRunnable(this));
	}

}
