package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

class WorkCommentPostCallback implements HttpRequest.SuccessCallback<String> {
   final WorkCommentActivity activity;

   WorkCommentPostCallback(WorkCommentActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String response) {
      // Cleared before parsing, so the flag is reset whether the post is reported as success or
      // failure.
      this.activity.isSubmitting = false;
      this.activity.handleResponse(response, (new WorkCommentPostResultType(this)).getType(), new WorkCommentPostResultCallback(this));
   }
}
