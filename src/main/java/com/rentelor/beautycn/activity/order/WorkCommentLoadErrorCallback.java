/*
 * Reports a failed comment load and gives back a page counter that was raised to load more.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class WorkCommentLoadErrorCallback implements Response.ErrorListener {
   final WorkCommentActivity activity;

   WorkCommentLoadErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
      // Page 1 is never stepped down, so the counter never goes below 1.
      if (this.activity.page > 1) this.activity.page--;
   }
}
