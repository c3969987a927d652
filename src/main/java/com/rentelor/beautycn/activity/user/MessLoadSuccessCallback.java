/*
 * Decodes the message-list response as ResultBody<List<Mess>> through the activity's
 * handleResponse, which hands the list to MessListSuccessCallback.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class MessLoadSuccessCallback implements Response.Listener<String> {

	final MyMessActivity activity;

	MessLoadSuccessCallback(MyMessActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.handleResponse(response, new MessListType(this).getType(),
				new MessListSuccessCallback(this));
	}

}
