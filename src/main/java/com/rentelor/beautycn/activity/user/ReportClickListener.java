/*
 * Starts an update check on a new thread when clicked, then sends a usage log from the UI thread
 * without waiting for the check.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.MainApp;

class ReportClickListener implements View.OnClickListener {

	final SysAboutActivity activity;

	ReportClickListener(SysAboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		new Thread(new ReportRunnable(this)).start();
		MainApp.getInstance().sendLog(activity, "0017", null);// 版本检测
	}

}
