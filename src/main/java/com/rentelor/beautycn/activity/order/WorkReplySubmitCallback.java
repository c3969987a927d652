/*
 * On a successful reply, refreshes the comments, clears the input, closes the popup and removes
 * the saved draft.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;
import app.util.AppPrefs;

class WorkReplySubmitCallback implements ValueCallback {
   final WorkReplyCallback reply;

   WorkReplySubmitCallback(WorkReplyCallback reply) {
      this.reply = reply;
   }

   @Override
   public void onDone() {
      this.reply.activity.showToast("回复失败！");
   }

   @Override
   public void onValue(Object result) {
      // The draft entry is cleared last, after the popup has closed.
      this.reply.activity.refreshAndClearInput();
      this.reply.activity.showLongToast("回复成功！");
      this.reply.activity.dismissReplyPopup();
      // clear the saved reply draft
      AppPrefs.saveString("reply" + this.reply.replyKey, "", this.reply.activity);
   }
}
