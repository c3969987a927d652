/*
 * Click listener whose only action is dismissing the pay activity's popup, the same as the confirm
 * listener.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class OrderPaySubmitListener implements View.OnClickListener {
    final OrderPayActivity activity;

    OrderPaySubmitListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.dismissPopup();
    }
}
