package com.rentelor.beautycn.activity.order;

import android.view.View;

/**
 * Holds one tag's title and content and passes both to submitReply on click.
 */
class WorkCommentTagClickListener implements View.OnClickListener {
   final WorkCommentActivity activity;
   final String title;
   final String content;

   WorkCommentTagClickListener(WorkCommentActivity activity, String title, String content) {
      this.activity = activity;
      this.title = title;
      this.content = content;
   }

   @Override
   public void onClick(View view) {
      this.activity.submitReply(this.title, this.content);
   }
}
