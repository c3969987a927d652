package com.rentelor.beautycn.activity.mei;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

class ConditionalActionClickListener implements View.OnClickListener {
	final String content;
	final String title;
	final AdvisoryDetailActivity activity;

	ConditionalActionClickListener(AdvisoryDetailActivity activity,
			String content, String title) {
		this.activity = activity;
		this.content = content;
		this.title = title;
	}

	@Override
	public void onClick(View arg0) {
		// Empty content sends a new comment; otherwise the click replies using title and content.
		if (BaseActivity.isEmpty(content)) {
			activity.sendComment();
		} else {
			activity.sendReply(title, content);
		}
	}

}
