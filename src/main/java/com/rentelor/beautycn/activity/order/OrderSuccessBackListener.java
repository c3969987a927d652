/*
 * Closes the order success screen through the activity's finishWithAnimation when tapped.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

class OrderSuccessBackListener implements View.OnClickListener {
    final OrderSuccessActivity activity;

    OrderSuccessBackListener(OrderSuccessActivity orderSuccessActivity) {
        this.activity = orderSuccessActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finishWithAnimation();
    }
}
