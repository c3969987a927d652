/*
 * Opens AdvisoryNewActivity from the advisory fragment's host activity when its button is tapped;
 * no fragment state changes.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.activity.mei.AdvisoryNewActivity;

class AdvisoryNewClickListener implements View.OnClickListener {
	final AdvisoryFragment owner;

	AdvisoryNewClickListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, AdvisoryNewActivity.class);
	}
}
