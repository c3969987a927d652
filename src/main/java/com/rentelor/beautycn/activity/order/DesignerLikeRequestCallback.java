/*
 * Parses the like-toggle response as a ResultBody<Object> and hands it to
 * DesignerLikeResultCallback, which updates the count and icon.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerLikeRequestCallback implements Response.Listener<String> {
   final DesignerDetailActivity activity;

   DesignerLikeRequestCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(String response) {
      this.activity.handleResponse(response, (new DesignerLikeResultType(this)).getType(), new DesignerLikeResultCallback(this));
   }
}
