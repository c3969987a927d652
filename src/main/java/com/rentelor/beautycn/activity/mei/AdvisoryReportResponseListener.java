/*
 * Receives the raw body of the report request and has the detail activity parse it as
 * ResultBody<Object>, with AdvisoryReportCallback as the follow-up.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

import java.lang.reflect.Type;

class AdvisoryReportResponseListener implements Response.Listener<String> {

	final AdvisoryReportClickListener reportListener;

	AdvisoryReportResponseListener(AdvisoryReportClickListener listener) {
		reportListener = listener;
	}

	@Override
	public void onResponse(String content) {
		Type type = new AdvisoryReportResultType(this).getType();

		reportListener.activity.handleResponse(content, type, new AdvisoryReportCallback(this));
	}

}
