/*
 * Opens MyCollectActivity from the user center's collect row and reports the tap through
 * MainApp.sendLog; no badge or fragment state changes.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.MyCollectActivity;

class MyCollectClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	MyCollectClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyCollectActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0010", null);
	}
}
