/*
 * Runs the activity's onRefresh when the view is clicked, so a tap reloads like a pull.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class WorkCommentRefreshClickListener implements View.OnClickListener {
   final WorkCommentActivity activity;

   WorkCommentRefreshClickListener(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.onRefresh();
   }
}
