/*
 * Closes the option popup when the back key reaches the attached view.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class PopupBackKeyListener implements View.OnKeyListener {

	final AdvisoryNewActivity activity;

	PopupBackKeyListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.dismissOptionPopup();
		}
		// Returning false lets the back event go on to normal handling.
		return false;
	}
}
