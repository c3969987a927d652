/*
 * Bound to the hair style block of the home header: starts HairStyleMoreActivity from the owning
 * fragment's activity, then reports log code "0117" through MainApp.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.mei.HairStyleMoreActivity;

import app.util.IntentUtil;

class HairStyleClickListener implements View.OnClickListener {
	final HomeFragment owner;

	HairStyleClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, HairStyleMoreActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0117", null);
	
	}
}
