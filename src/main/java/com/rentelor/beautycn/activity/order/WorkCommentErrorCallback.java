package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Network error handler that defers to the activity's shared onRequestError.
 */
class WorkCommentErrorCallback implements HttpRequest.ErrorCallback {
   final WorkCommentActivity activity;

   WorkCommentErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
   }
}
