/*
 * Requests the location again only when shareLocationBox is checked; the icon becomes INVISIBLE
 * rather than GONE, so it keeps its space while the progress shows. When the box is unchecked, a
 * click does nothing.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class ConditionalResetClickListener implements View.OnClickListener {
	final MyShowActivity activity;

	ConditionalResetClickListener(MyShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.shareLocationBox.isChecked()) {
			activity.locationProgress.setVisibility(View.VISIBLE);
			activity.locationIcon.setVisibility(View.INVISIBLE);
			activity.showToast("");

			activity.requestLocation();
		}
	}

}
