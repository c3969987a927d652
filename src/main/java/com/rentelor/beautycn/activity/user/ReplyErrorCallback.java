/*
 * On a failed reply request, only dismisses the activity's progress dialog; no message is shown
 * here and the input keeps its text.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReplyErrorCallback implements Response.ErrorListener {
	final MyAdviseActivity activity;

	ReplyErrorCallback(MyAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.dismissProgressDialog();
	}
}
