/*
 * Keeps the comment screen's word-count label in step with the text field, updating it on every
 * text change.
 */
package com.rentelor.beautycn.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
	final MyReserveCommentActivity activity;

	CommentTextWatcher(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Shows the current length over a fixed 60, e.g. 12 characters gives "12/60"; this only
		// displays the count and does not limit input.
		activity.wordCountText.setText(s.length() + "/60");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
