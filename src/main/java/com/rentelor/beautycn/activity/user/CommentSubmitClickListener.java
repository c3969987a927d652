/*
 * Button listener for the reserve comment screen; it holds only the activity reference and does no
 * work beyond delegating to it.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

/**
 * A submit click calls the activity's submitComment.
 */
class CommentSubmitClickListener implements View.OnClickListener {
	final MyReserveCommentActivity activity;

	CommentSubmitClickListener(MyReserveCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}
}
