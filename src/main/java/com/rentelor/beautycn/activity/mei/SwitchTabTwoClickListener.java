/*
 * Opens the activity's photo popup with slot number 2, the middle of the three photo slots.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class SwitchTabTwoClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	SwitchTabTwoClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(2);

	}

}
