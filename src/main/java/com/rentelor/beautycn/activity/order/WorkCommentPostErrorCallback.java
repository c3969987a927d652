package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

/**
 * Error handler for posting a comment; delegates to onRequestError.
 */
class WorkCommentPostErrorCallback implements HttpRequest.ErrorCallback {
   final WorkCommentActivity activity;

   WorkCommentPostErrorCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(HttpError error) {
      this.activity.onRequestError();
   }
}
