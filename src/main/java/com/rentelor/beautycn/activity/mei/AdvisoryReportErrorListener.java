/*
 * Forwards a failed report request to the detail activity's onRequestError; unlike the comment
 * error path, it touches no sending flag.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AdvisoryReportErrorListener implements Response.ErrorListener {

	final AdvisoryReportClickListener reportClickListener;

	AdvisoryReportErrorListener(AdvisoryReportClickListener listener) {
		reportClickListener = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		reportClickListener.activity.onRequestError();
	}
}
