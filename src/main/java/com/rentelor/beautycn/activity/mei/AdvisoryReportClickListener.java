/*
 * Sends a report for the current advisory. On click it closes the report dialog and issues a GET
 * to the report endpoint with the activity's workId appended. The request uses the app's request
 * queue and the shared BaseActivity headers.
 */
package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.BaseActivity;
import app.util.RequestHelper;

class AdvisoryReportClickListener implements View.OnClickListener {

	final AdvisoryDetailActivity activity;

	AdvisoryReportClickListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.reportDialog.dismiss();

		String url = "http://api.salon.example/advisory/report/" + activity.workId;

		RequestHelper.get(MainApp.getInstance().getRequestQueue(), url,
				new AdvisoryReportResponseListener(this), new AdvisoryReportErrorListener(this), null, BaseActivity.headers);
	}

}
