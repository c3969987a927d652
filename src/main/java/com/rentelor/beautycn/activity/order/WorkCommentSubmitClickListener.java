/*
 * Sends the typed comment when the view is clicked, by delegating to the activity's submitComment.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class WorkCommentSubmitClickListener implements View.OnClickListener {
   final WorkCommentActivity activity;

   WorkCommentSubmitClickListener(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.submitComment();
   }
}
