/*
 * Hands the wallet score JSON to handleResponse with a ResultBody<List<Score>> type token and a
 * ScoreCallback.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class ScoreResponseHandler implements Response.Listener<String> {
	final MyWalletActivity activity;

	ScoreResponseHandler(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String json) {
		activity.handleResponse(json, new ScoreResultType(this).getType(),
				new ScoreCallback(this));
	}
}
