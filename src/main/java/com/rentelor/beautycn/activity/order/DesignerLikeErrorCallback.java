package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Error handler for the like request; delegates to onRequestError.
 */
class DesignerLikeErrorCallback implements HttpRequest.ErrorCallback {
   final DesignerDetailActivity activity;

   DesignerLikeErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
   }
}
