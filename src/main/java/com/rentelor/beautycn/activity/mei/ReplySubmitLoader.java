package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class ReplySubmitLoader implements Response.Listener<String> {
	final String replyId;
	final AdvisoryDetailActivity activity;

	ReplySubmitLoader(AdvisoryDetailActivity activity, String replyId) {
		this.activity = activity;
		this.replyId = replyId;
	}

	@Override
	public void onResponse(String response) {
		// replyId is kept so the callback can clear that reply's saved draft after success.
		activity.handleResponse(response,
				new ReplyResultTypeToken(this).getType(),
				new ReplySubmitCallback(this));
	}
}
