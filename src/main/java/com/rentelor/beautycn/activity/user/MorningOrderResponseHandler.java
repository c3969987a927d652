/*
 * Hands the morning order JSON to handleResponse with a ResultBody<OrderTO> type token and a
 * MorningOrderCallback bound to this handler.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class MorningOrderResponseHandler implements Response.Listener<String> {
	final MyOrderDetailMorningActivity activity;

	MorningOrderResponseHandler(MyOrderDetailMorningActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.handleResponse(json, new MorningOrderResultType(this).getType(),
				new MorningOrderCallback(this));
	}
}
