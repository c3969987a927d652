/*
 * Timer task that toggles the soft keyboard for the card search screen from the timer thread.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class CardSearchKeyboardTask extends TimerTask {

	private final UserCardSearchActivity activity;

	CardSearchKeyboardTask(UserCardSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
		// the result depends on its state when the task fires.
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
