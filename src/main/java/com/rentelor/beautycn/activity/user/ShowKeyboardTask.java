/*
 * Timer task that toggles the soft keyboard for the password screen. As a TimerTask it runs on the
 * timer's background thread once the scheduled delay has passed.
 */
package com.rentelor.beautycn.activity.user;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	final ChangePwdActivity activity;

	ShowKeyboardTask(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
