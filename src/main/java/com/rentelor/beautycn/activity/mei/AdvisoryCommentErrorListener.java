/*
 * Handles a failed comment request by clearing the activity's sending flag first and then handing
 * control to the activity's onRequestError.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AdvisoryCommentErrorListener implements Response.ErrorListener {

	final AdvisoryDetailActivity activity;

	AdvisoryCommentErrorListener(AdvisoryDetailActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.sending = false;
		activity.onRequestError();
	}
}
