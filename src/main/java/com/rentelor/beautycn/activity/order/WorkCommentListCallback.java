/*
 * Parses a work comment page as ResultBody<List<CommentWork>> and passes it to
 * WorkCommentListResultCallback for merging and display.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class WorkCommentListCallback implements Response.Listener<String> {
   final WorkCommentActivity activity;

   WorkCommentListCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      this.activity.handleResponse(response, (new WorkCommentListResultType(this)).getType(), new WorkCommentListResultCallback(this));
   }
}
