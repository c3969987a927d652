/*
 * Opens MyAdvisoryActivity from the user center, hides the advisory badge at once, saves 0 under
 * numAdvisory, the key onResume reads for that badge, and reports the tap.
 */
package app.screen;

import android.view.View;

import app.util.AppPrefs;
import app.util.IntentUtil;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.mei.MyAdvisoryActivity;

class MyAdvisoryClickListener implements View.OnClickListener {
	final UserCenterFragment owner;
	
	MyAdvisoryClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, MyAdvisoryActivity.class);
		owner.advisoryHint.setVisibility(View.GONE);
		AppPrefs.saveInt("numAdvisory", 0, owner.getActivity());
		MainApp.getInstance().sendLog(owner.activity, "0009", null);
	}
}
