/*
 * Opens UserCardsActivity from the user center's card row, then reports the tap through
 * MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.UserCardsActivity;

class CardsClickListener implements View.OnClickListener {
	/**
	 * Supplies the host activity for both the launch and the log call.
	 */
	final UserCenterFragment owner;

	CardsClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, UserCardsActivity.class);
		// 发送日志
		MainApp.getInstance().sendLog(owner.activity, "0007", null);
	}
}
