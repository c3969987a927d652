/*
 * Opens the activity's photo popup with slot number 1, the first of the three photo slots.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class SwitchTabOneClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	SwitchTabOneClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(1);
	}

}
