/*
 * Shows the location progress, hides the location icon and requests the location again, like
 * ConditionalResetClickListener but without checking shareLocationBox.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ResetSearchClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	ResetSearchClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.locationProgress.setVisibility(View.VISIBLE);
		activity.locationIcon.setVisibility(View.INVISIBLE);
		activity.showToast("");

		activity.requestLocation();
	}

}
