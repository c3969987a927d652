/*
 * Hands the morning detail JSON to handleResponse with a ResultBody<Morning> type token and a
 * MorningDetailCallback that reaches the activity through this handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class MorningDetailResponseHandler implements Response.Listener<String> {
	final MyOrderDetailMorningActivity activity;

	MorningDetailResponseHandler(MyOrderDetailMorningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.handleResponse(json, new MorningDetailResultType(this).getType(),
				new MorningDetailCallback(this));
	}
}
