/*
 * Opens the activity's photo popup with slot number 3, the last of the three photo slots.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class SwitchTabThreeClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	SwitchTabThreeClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPhotoPopup(3);
	}

}
