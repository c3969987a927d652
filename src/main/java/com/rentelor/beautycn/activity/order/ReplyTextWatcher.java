/*
 * Keeps the reply box's character counter current and saves the text as a draft under "reply" plus
 * the key on every change.
 */
package com.rentelor.beautycn.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.AppPrefs;

class ReplyTextWatcher implements TextWatcher {
   final WorkCommentActivity activity;
   final String key;

   ReplyTextWatcher(WorkCommentActivity activity, String key) {
      this.activity = activity;
      this.key = key;
   }

   @Override
   public void afterTextChanged(Editable editable) {}

   @Override
   public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

   @Override
   public void onTextChanged(CharSequence text, int start, int before, int count) {
      // The counter reads length over 40, for example "12/40".
      this.activity.wordCountView.setText(text.length() + "/" + 40);
      // WorkReplySubmitCallback clears this same key after a successful reply.
      AppPrefs.saveString("reply" + this.key, "" + text, this.activity);
   }
}
