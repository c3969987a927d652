package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class ReplySubmitLoader implements Response.Listener<String> {
	final String toUserId;
	final AdvisoryDetailActivity activity;

	ReplySubmitLoader(AdvisoryDetailActivity activity, String toUserId) {
		this.activity = activity;
		this.toUserId = toUserId;
	}

	@Override
	public void onResponse(String response) {
		// toUserId is kept so the callback can clear the draft saved for that user after success.
		activity.handleResponse(response,
				new ReplyResultTypeToken(this).getType(),
				new ReplySubmitCallback(this));
	}
}
