/*
 * Hands a failed comment-screen request to the activity's common error handling and changes no
 * page state.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WorkCommentErrorCallback implements Response.ErrorListener {
   final WorkCommentActivity activity;

   WorkCommentErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
   }
}
