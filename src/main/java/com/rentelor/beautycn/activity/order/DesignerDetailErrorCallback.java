/*
 * Forwards a failed designer-detail request to the activity's shared error handler, which decides
 * what the user sees.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DesignerDetailErrorCallback implements Response.ErrorListener {
   final DesignerDetailActivity activity;

   DesignerDetailErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.onRequestError();
   }
}
