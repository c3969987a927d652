/*
 * Click listener holding ShopCommentActivity; it keeps no state of its own beyond that reference,
 * and all submission logic stays in the activity.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class ShopCommentClickListener implements View.OnClickListener {

    final ShopCommentActivity activity;

    ShopCommentClickListener(final ShopCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * A tap calls submitComment on the activity.
     */
    @Override
    public void onClick(final View v) {
        this.activity.submitComment();
    }
}
