/*
 * Passes a failed message-list request to the activity's shared onRequestError handling and leaves
 * the current list as it is.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MessLoadErrorCallback implements Response.ErrorListener {
	final MyMessActivity activity;

	MessLoadErrorCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.onRequestError();
	}
}
