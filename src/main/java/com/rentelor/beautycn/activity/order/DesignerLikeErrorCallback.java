/*
 * Routes a failed like request to the activity's common request-error handler and leaves the like
 * state unchanged.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DesignerLikeErrorCallback implements Response.ErrorListener {
   final DesignerDetailActivity activity;

   DesignerLikeErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
   }
}
