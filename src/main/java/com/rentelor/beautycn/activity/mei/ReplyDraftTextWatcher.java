/*
 * On every text change, writes the length as "length/40" into wordCountText and saves the current
 * text as a draft under "reply" plus replyKey. The counter doesn't limit the text, and each
 * keystroke overwrites the previous draft.
 */
package com.rentelor.beautycn.activity.mei;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.AppPrefs;

class ReplyDraftTextWatcher implements TextWatcher {
	final String replyKey;
	final AdvisoryDetailActivity activity;

	ReplyDraftTextWatcher(AdvisoryDetailActivity activity, String replyKey) {
		this.activity = activity;
		this.replyKey = replyKey;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.wordCountText.setText(s.length() + "/40");

		// 保存草稿
		AppPrefs.saveString("reply" + replyKey, s + "", activity);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// do nothing
	}

	@Override
	public void afterTextChanged(Editable s) {
		// do nothing
	}
}
