/*
 * Bound to the near designer block of the home header: starts NearDesignerActivity from the owning
 * fragment's activity, then reports log code "0116" through MainApp.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.order.NearDesignerActivity;

import app.util.IntentUtil;

class NearDesignerClickListener implements View.OnClickListener {
	final HomeFragment owner;

	NearDesignerClickListener(HomeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		IntentUtil.startActivity(owner.activity, NearDesignerActivity.class);
		MainApp.getInstance().sendLog(owner.activity, "0116", null);
	
	}
}
