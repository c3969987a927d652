/*
 * Closes the designer popup when the back key reaches the view; returning false leaves the key
 * event unconsumed, so normal back handling still follows.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener2 implements View.OnKeyListener {
	final MyShowActivity activity;

	BackKeyListener2(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View arg0, int keyCode, KeyEvent arg2) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.dismissDesignerPopup();
		}
		return false;
	}

}
