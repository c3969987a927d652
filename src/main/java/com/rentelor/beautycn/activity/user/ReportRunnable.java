package com.rentelor.beautycn.activity.user;

import android.os.Looper;

import app.update.UpdateManager;

class ReportRunnable implements Runnable {

	private final ReportClickListener listener;

	ReportRunnable(ReportClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Looper.prepare is needed before Handlers can be created on this background thread, and
		// Looper.loop then blocks here to process their messages.
		Looper.prepare();
		UpdateManager updateManager = new UpdateManager(listener.activity, "https://update.example:22002");
		updateManager.checkForUpdate(1);
		Looper.loop();
	}

}
