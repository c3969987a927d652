/*
 * Response listener that discards the response body; a success needs no follow-up on the activity.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class MarkReadSuccessCallback implements Response.Listener<String> {
	final MyMessActivity activity;

	MarkReadSuccessCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
	}

}
