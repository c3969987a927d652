/*
 * Bound to the custom hair block of the home header: starts MainVolumeActivity from the owning
 * fragment's activity, then reports log code "0115" through MainApp.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.hairvolume.MainVolumeActivity;

import app.util.IntentUtil;

class HairVolumeClickListener implements View.OnClickListener {
	final HomeFragment owner;

	HairVolumeClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MainVolumeActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0115", null);

	}
}
