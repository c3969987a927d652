/*
 * Click handler that closes the detail activity's report dialog, reading reportDialog from the
 * activity at click time.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

class AdvisoryDetailDismissClickListener implements View.OnClickListener {
	
	final AdvisoryDetailActivity activity;
	
	AdvisoryDetailDismissClickListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.reportDialog.dismiss();
	}

}
