package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Error handler for loading comments; delegates to onRequestError.
 */
class WorkCommentLoadErrorCallback implements HttpRequest.ErrorCallback {
   final WorkCommentActivity activity;

   WorkCommentLoadErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
   }
}
