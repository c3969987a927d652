/*
 * Parses a reply post response and hands it to WorkReplySubmitCallback, carrying the draft key
 * that the reply was written under.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class WorkReplyCallback implements Response.Listener<String> {
   final WorkCommentActivity activity;
   /**
    * The key identifies the draft saved by ReplyTextWatcher, so the right draft is cleared on
    * success.
    */
   final String replyKey;

   WorkReplyCallback(WorkCommentActivity activity, String replyKey) {
      this.activity = activity;
      this.replyKey = replyKey;
   }

   @Override
   public void onResponse(String response) {
      this.activity.handleResponse(response, (new WorkReplyResultType(this)).getType(), new WorkReplySubmitCallback(this));
   }
}
