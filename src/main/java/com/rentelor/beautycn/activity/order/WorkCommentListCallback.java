package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

/**
 * Success handler for the comment list; merging happens in WorkCommentListResultCallback.
 */
class WorkCommentListCallback implements HttpRequest.SuccessCallback<String> {
   final WorkCommentActivity activity;

   WorkCommentListCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      this.activity.handleResponse(response, (new WorkCommentListResultType(this)).getType(), new WorkCommentListResultCallback(this));
   }
}
