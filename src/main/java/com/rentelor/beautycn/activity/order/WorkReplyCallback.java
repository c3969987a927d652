package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

/**
 * Success handler for a reply post; replyKey names the saved draft cleared once the reply
 * succeeds.
 */
class WorkReplyCallback implements HttpRequest.SuccessCallback<String> {
   final WorkCommentActivity activity;
   final String replyKey;

   WorkReplyCallback(WorkCommentActivity activity, String replyKey) {
      this.activity = activity;
      this.replyKey = replyKey;
   }

   @Override
   public void onSuccess(String response) {
      this.activity.handleResponse(response, (new WorkReplyResultType(this)).getType(), new WorkReplySubmitCallback(this));
   }
}
