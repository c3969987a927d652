package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

class ConditionalActionClickListener implements View.OnClickListener {
	final String userId;
	final String commentId;
	final AdvisoryDetailActivity activity;

	ConditionalActionClickListener(AdvisoryDetailActivity activity,
			String userId, String commentId) {
		this.activity = activity;
		this.userId = userId;
		this.commentId = commentId;
	}

	@Override
	public void onClick(View arg0) {
		// An empty userId sends a new comment; otherwise the click replies to that user on commentId.
		if (BaseActivity.isEmpty(userId)) {
			activity.sendComment();
		} else {
			activity.sendReply(commentId, userId);
		}
	}

}
