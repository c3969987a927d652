/*
 * Click listener that only dismisses the pay activity's popup.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class OrderPayConfirmListener implements View.OnClickListener {
    final OrderPayActivity activity;

    OrderPayConfirmListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dismissPopup();
    }
}
