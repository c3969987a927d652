/*
 * Opens MyOrderActivity from the user center, hides the order badge at once and reports the tap
 * through MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.MyOrderActivity;

class MyOrderClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	MyOrderClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyOrderActivity.class);
		owner.myOrderHint.setVisibility(View.GONE);
		// Saves the negation of the count onResume last read, e.g. 2 becomes -2, under numOrder;
		// onResume shows the badge only above zero.
		AppPrefs.saveInt("numOrder", -owner.orderCount, owner.getActivity());
		MainApp.getInstance().sendLog(owner.activity, "3000", null);
	}
}
