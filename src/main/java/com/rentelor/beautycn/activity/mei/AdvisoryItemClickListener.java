/*
 * Opens the detail screen for a tapped advisory. It reads the AdvisoryTO at the tapped position
 * and passes its id to AdvisoryDetailActivity under the "workId" bundle key. A tap whose row id is
 * -1 is ignored, and a null item opens nothing.
 */
package com.rentelor.beautycn.activity.mei;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.rentelor.beautycn.bean.AdvisoryTO;
import app.util.IntentUtil;

class AdvisoryItemClickListener implements AdapterView.OnItemClickListener {

	final AdvisoryActivity activity;

	AdvisoryItemClickListener(AdvisoryActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (id == -1) {
			return;
		}

		AdvisoryTO advisory = (AdvisoryTO) parent.getItemAtPosition(position);
		if (advisory != null) {
			Bundle bundle = new Bundle();

			String workId = advisory.getId();
			bundle.putString("workId", workId);
			
			IntentUtil.startActivity(activity, AdvisoryDetailActivity.class, bundle);
		}
	}

}
