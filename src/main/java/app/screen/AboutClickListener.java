/*
 * Handles taps on the user center's advise row: starts SysAboutActivity from the fragment's host
 * activity, then reports the tap through MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.SysAboutActivity;

class AboutClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	AboutClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, SysAboutActivity.class);

		MainApp.getInstance().sendLog(owner.activity, "82", null);
	}
}
