/*
 * Starts a location request from the advisory form. It shows the progress spinner in place of the
 * location icon.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class LocationPanelShowClickListener implements View.OnClickListener {

	final AdvisoryNewActivity activity;

	LocationPanelShowClickListener(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onClick(View v) {
		activity.locProgress.setVisibility(View.VISIBLE);
		activity.locIcon.setVisibility(View.INVISIBLE);
		activity.requestLocation();
	}
}
