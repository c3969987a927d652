/*
 * Sends a logged-out user from the user center's login button to LoginActivity; the fragment stays
 * unchanged until it next resumes.
 */
package app.screen;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.activity.user.LoginActivity;

class LoginClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	LoginClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		IntentUtil.startActivity(owner.activity, LoginActivity.class);
	}
}
