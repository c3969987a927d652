package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Error handler for loading designer details; delegates to onRequestError.
 */
class DesignerDetailErrorCallback implements HttpRequest.ErrorCallback {
   final DesignerDetailActivity activity;

   DesignerDetailErrorCallback(DesignerDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
   }
}
