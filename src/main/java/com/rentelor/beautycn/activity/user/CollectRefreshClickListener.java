/*
 * When clicked, reloads the collected works from the first page, setting page to 1 before
 * loadWorks is called.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class CollectRefreshClickListener implements View.OnClickListener {
	final MyCollectActivity activity;

	CollectRefreshClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.page = 1;
		activity.loadWorks();
	}
}
