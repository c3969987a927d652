/*
 * Starts the server logout through the fragment's logout() when the logout row is tapped, then
 * reports the tap through MainApp.sendLog.
 */
package app.screen;

import android.view.View;

import com.rentelor.beautycn.MainApp;

class LogoutClickListener implements View.OnClickListener {
	final UserCenterFragment owner;

	LogoutClickListener(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.logout();
		// 发送日志
		MainApp.getInstance().sendLog(owner.activity, "0005", null);
	}
}
