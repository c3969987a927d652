/*
 * Opens UserShareActivity from the user center's share row, then reports the tap through
 * MainApp.sendLog; no fragment state changes.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.UserShareActivity;

class ShareClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	ShareClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, UserShareActivity.class);

		MainApp.getInstance().sendLog(owner.activity, "0012", null);
	}
}
