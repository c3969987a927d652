/*
 * Closes the photo popup when the back key reaches the attached view.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

	final AdvisoryNewActivity activity;

	BackKeyListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.dismissPhotoPopup();
		}
		// Returning false leaves the key event unconsumed, so the view and activity still get
		// their normal back handling.
		return false;
	}
}
