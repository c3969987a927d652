/*
 * Click listener that forwards the tap to the activity's submitOrder.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class OrderPicSubmitListener implements View.OnClickListener {
    final OrderPicActivity activity;

    OrderPicSubmitListener(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitOrder();
    }
}
