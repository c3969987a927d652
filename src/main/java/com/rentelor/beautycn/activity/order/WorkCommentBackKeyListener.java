/*
 * Closes the reply popup when the back key reaches the view, without blocking the key's normal
 * handling.
 */
package com.rentelor.beautycn.activity.order;

import android.view.KeyEvent;
import android.view.View;

class WorkCommentBackKeyListener implements View.OnKeyListener {
   final WorkCommentActivity activity;

   WorkCommentBackKeyListener(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         this.activity.dismissReplyPopup();
      }

      // Returning false leaves the event unconsumed, so other back handling still runs.
      return false;
   }
}
