/*
 * Handles the parsed result of a posted shop review: success shows a toast, flags the shop comment
 * list for refresh in preferences and closes the screen.
 */
package com.rentelor.beautycn.activity.order;

import app.callback.ValueCallback;
import app.util.AppPrefs;

class ShopCommentPostCallback implements ValueCallback {

  final ShopCommentSubmitCallback parent;

  ShopCommentPostCallback(final ShopCommentSubmitCallback parent) {
    this.parent = parent;
  }

    @Override
    public void onValue(final Object result) {
        // The result value is ignored; any value that reaches onValue leads to the success toast.
        this.parent.activity.showLongToast("评论成功！");
        // 刷新门店评论列表
        AppPrefs.saveInt("refreshShopComment", 1, this.parent.activity);
        this.parent.activity.finishWithAnimation();
    }

    @Override
    public void onDone() {
        // A refused review may be corrected and sent again.
        this.parent.activity.submitting = false;
    }
}
