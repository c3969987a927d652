/*
 * Opens MyWalletActivity for the score row with wType 2 and the fragment's score, which stays 0
 * until WalletCallback has run.
 */
package app.screen;

import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.activity.user.MyWalletActivity;

class ScoreClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	ScoreClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putInt("wType", 2);
		bundle.putInt("myScore", owner.score);
		IntentUtil.startActivity(owner.activity, MyWalletActivity.class, bundle);
	}
}
