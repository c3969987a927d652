/*
 * Handler for the footer "more" view: starts MorningActivity from the owning fragment's activity
 * with no extras.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.activity.mei.MorningActivity;

import app.util.IntentUtil;

class MorningClickListener implements View.OnClickListener {
	final HomeFragment owner;

	MorningClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MorningActivity.class);
	}
}
