/*
 * Click listener with an empty handler, so a view using it takes taps without any action.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class OrderPicNoopClickListener implements View.OnClickListener {
    final OrderPicActivity activity;

    OrderPicNoopClickListener(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
