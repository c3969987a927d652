/*
 * Handles a reply response. The progress dialog is dismissed first, whatever the outcome; the body
 * is then decoded as ResultBody<Object>, and a success goes to ReplyResultCallback.
 */
package com.rentelor.beautycn.activity.user;

import com.google.gson.reflect.TypeToken;
import com.rentelor.beautycn.bean.ResultBody;

import com.android.volley.Response;

class ReplySuccessCallback implements Response.Listener<String> {
	final MyAdviseActivity activity;

	ReplySuccessCallback(MyAdviseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		activity.dismissProgressDialog();
		TypeToken<ResultBody<Object>> typeToken = new ObjectResultType(this);
		activity.handleResponse(response, typeToken.getType(),
				new ReplyResultCallback(this));
	}
}
