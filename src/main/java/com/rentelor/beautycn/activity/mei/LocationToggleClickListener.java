/*
 * Toggles location sharing on the advisory form according to the shareLocBox check state.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class LocationToggleClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	LocationToggleClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		// When checked, it shows the spinner and requests the location.
		if (activity.shareLocBox.isChecked()) {
			activity.locProgress.setVisibility(View.VISIBLE);
			activity.locIcon.setVisibility(View.INVISIBLE);
			activity.showToast("");
			activity.requestLocation();
		} else {
			// When unchecked, it restores the icon and the prompt asking whether to show the
			// location.
			activity.locProgress.setVisibility(View.INVISIBLE);
			activity.locIcon.setVisibility(View.VISIBLE);
			activity.addressView.setText("是否显示所在位置");
		}
	}
}
