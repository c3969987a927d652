package com.rentelor.beautycn.activity.order;

import android.view.View;

/**
 * Holds one comment's id and its author's id and passes both to submitReply on click.
 */
class WorkCommentTagClickListener implements View.OnClickListener {
   final WorkCommentActivity activity;
   final String commentId;
   final String toUserId;

   WorkCommentTagClickListener(WorkCommentActivity activity, String commentId, String toUserId) {
      this.activity = activity;
      this.commentId = commentId;
      this.toUserId = toUserId;
   }

   @Override
   public void onClick(View view) {
      this.activity.submitReply(this.commentId, this.toUserId);
   }
}
