package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error handler for posting a comment; clears isSubmitting so the comment can be sent again, and
 * delegates to onRequestError.
 */
class WorkCommentPostErrorCallback implements Response.ErrorListener {
   final WorkCommentActivity activity;

   WorkCommentPostErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.isSubmitting = false;
      this.activity.onRequestError();
   }
}
