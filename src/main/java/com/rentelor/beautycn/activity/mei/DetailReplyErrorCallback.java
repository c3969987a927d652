/*
 * Handles a failed reply request with onRequestError alone; the saved draft stays, because only
 * ReplySubmitCallback clears it after success.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DetailReplyErrorCallback implements Response.ErrorListener {
	final AdvisoryDetailActivity activity;

	DetailReplyErrorCallback(AdvisoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
