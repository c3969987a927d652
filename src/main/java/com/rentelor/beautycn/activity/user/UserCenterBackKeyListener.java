package com.rentelor.beautycn.activity.user;

import android.view.KeyEvent;
import android.view.View;

class UserCenterBackKeyListener implements View.OnKeyListener {

	private final UserCenterMeActivity activity;

	UserCenterBackKeyListener(UserCenterMeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Back dismisses the popup but returns false, so the key event is not consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			activity.dismissAvatarPopup();
		}
		return false;
	}

}
