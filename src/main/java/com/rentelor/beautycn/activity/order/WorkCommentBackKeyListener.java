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
      // 4 is KeyEvent.KEYCODE_BACK
      if(keyCode == 4) {
         this.activity.bindClickListeners();
      }

      // Returns false so the key is not consumed and default handling still runs.
      return false;
   }
}
