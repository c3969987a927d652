/*
 * Opens the city picker when the location label is tapped, then sends log code "0000" through
 * MainApp with the owning fragment's activity.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.CityActivity;

import app.util.IntentUtil;

class CityClickListener implements View.OnClickListener {
	final HomeFragment owner;

	CityClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, CityActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0000", null);
	}
}
