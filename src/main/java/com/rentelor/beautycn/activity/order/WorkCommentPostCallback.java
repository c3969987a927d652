/*
 * Handles the response to a comment post and passes the parsed result to
 * WorkCommentPostResultCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class WorkCommentPostCallback implements Response.Listener<String> {
   final WorkCommentActivity activity;

   WorkCommentPostCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      // The flag is cleared before parsing, so another submission is allowed whatever the result.
      this.activity.isSubmitting = false;
      this.activity.handleResponse(response, (new WorkCommentPostResultType(this)).getType(), new WorkCommentPostResultCallback(this));
   }
}
