/*
 * After a comment is posted successfully, reloads the first comment page, clears the input and
 * marks that a comment was sent.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;

class WorkCommentPostResultCallback implements ValueCallback<Object> {
   final WorkCommentPostCallback owner;

   WorkCommentPostResultCallback(WorkCommentPostCallback owner) {
      this.owner = owner;
   }

   @Override
   public void onDone() {
      this.owner.activity.showToast("评论失败！");
   }

   @Override
   public void onValue(Object result) {
      this.owner.activity.loadCommentPage(1);
      this.owner.activity.refreshAndClearInput();
      this.owner.activity.showLongToast("评论成功！");
      // WorkCommentListResultCallback checks this on a page-1 result to decide whether to save the
      // comments.
      this.owner.activity.sentCount = 1;
   }
}
