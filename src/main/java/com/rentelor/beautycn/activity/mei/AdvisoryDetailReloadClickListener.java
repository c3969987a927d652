/*
 * Click handler that shows a toast on the detail activity and then calls its toggleLike, whatever
 * the view clicked.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class AdvisoryDetailReloadClickListener implements View.OnClickListener {
	
	final AdvisoryDetailActivity activity;
	
	AdvisoryDetailReloadClickListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.showToast("");
		activity.toggleLike();
	}
	
}
