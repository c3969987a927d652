/*
 * Dismisses the reply popup on click, doing the same thing that WorkCommentBackKeyListener does
 * for the back key.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

/**
 * Click handler that calls the activity's dismissReplyPopup.
 */
class WorkCommentBackClickListener implements View.OnClickListener {
   final WorkCommentActivity activity;

   WorkCommentBackClickListener(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.dismissReplyPopup();
   }
}
