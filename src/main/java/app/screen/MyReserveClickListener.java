/*
 * Opens MyReserveActivity from the user center, hides the reservation badge at once and reports
 * the tap through MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.MyReserveActivity;

class MyReserveClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	MyReserveClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyReserveActivity.class);
		owner.reserveHint.setVisibility(View.GONE);
		// Saves the negation of the count onResume last read, e.g. 5 becomes -5, under numReserve;
		// onResume shows the badge only above zero.
		AppPrefs.saveInt("numReserve", -owner.reserveCount, owner.getActivity());
		MainApp.getInstance().sendLog(owner.activity, "0008", null);
	}
}
