/*
 * Opens MyAdvisoryActivity from the advisory fragment, then clears that fragment's unread badge.
 */
package app.screen;

import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.activity.mei.MyAdvisoryActivity;

class AdvisoryEntryClickListener implements View.OnClickListener {
	final AdvisoryFragment owner;

	AdvisoryEntryClickListener(AdvisoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyAdvisoryActivity.class);
		// Hides the badge now and saves 0 under numAdvisory, the same key
		// UserCenterFragment.onResume reads for its advisory badge.
		owner.hintView.setVisibility(View.GONE);
		AppPrefs.saveInt("numAdvisory", 0, owner.activity);
	}
}
