/*
 * Handles a failed submit-related request. It reports the error, hides the progress dialog and
 * clears submitting so the user can try again.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestFailureHandler implements Response.ErrorListener {

	final AdvisoryNewActivity activity;

	RequestFailureHandler(AdvisoryNewActivity advisoryNewActivity) {
		this.activity = advisoryNewActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
		activity.dismissProgressDialog();
		activity.submitting = false;// 提交结束
	}
}
