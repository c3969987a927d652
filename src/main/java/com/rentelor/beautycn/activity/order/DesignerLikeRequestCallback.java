package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

/**
 * Success handler for the like toggle; DesignerLikeResultCallback updates the count and icon.
 */
class DesignerLikeRequestCallback implements HttpRequest.SuccessCallback<String> {
   final DesignerDetailActivity activity;

   DesignerLikeRequestCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      this.activity.handleResponse(response, (new DesignerLikeResultType(this)).getType(), new DesignerLikeResultCallback(this));
   }
}
