/*
 * Bound to the near shop block of the home header: starts NearShopActivity from the owning
 * fragment's activity, then reports log code "0114" through MainApp.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.order.NearShopActivity;

import app.util.IntentUtil;

class NearShopClickListener implements View.OnClickListener {
	final HomeFragment owner;

	NearShopClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		IntentUtil.startActivity(owner.activity, NearShopActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0114", null);
	}
}
