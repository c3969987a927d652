/*
 * Opens MyMessActivity from the user center, hides the message badge at once and reports the tap
 * through MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.MyMessActivity;

class MyMessClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	MyMessClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyMessActivity.class);
		owner.messHint.setVisibility(View.GONE);
		// Saves the negation of the count onResume last read, e.g. 4 becomes -4, under numNotice;
		// onResume shows the badge only above zero.
		AppPrefs.saveInt("numNotice", -owner.noticeCount, owner.activity);

		MainApp.getInstance().sendLog(owner.activity, "0011", null);
	}
}
