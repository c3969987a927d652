/*
 * On a successful comment result, shows a success toast and closes the comment screen; the parsed
 * value itself is not used.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;

class CommentCallback implements ValueCallback<Object> {
  final CommentResponseHandler owner;

  CommentCallback(CommentResponseHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onValue(Object result) {
    owner.activity.showLongToast("评价成功");
    owner.activity.finish();
  }

  @Override
  public void onDone() {
  }
}
