/*
 * Opens ChangePwdActivity from the user center's change-password row, then reports the tap through
 * MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.ChangePwdActivity;

class ChangePwdClickListener implements View.OnClickListener {
	/**
	 * Supplies the host activity for both the launch and the log call.
	 */
	final UserCenterFragment owner;
	
	ChangePwdClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, ChangePwdActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0013", null);
	}
}
