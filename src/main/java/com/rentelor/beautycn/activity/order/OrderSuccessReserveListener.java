/*
 * Opens the reservation list screen and finishes the success screen, so going back from that list
 * does not return to the success page.
 */
package com.rentelor.beautycn.activity.order;

import android.view.View;

import com.rentelor.beautycn.activity.user.MyReserveActivity;
import app.util.IntentUtil;

class OrderSuccessReserveListener implements View.OnClickListener {
    final OrderSuccessActivity activity;

    OrderSuccessReserveListener(OrderSuccessActivity orderSuccessActivity) {
        this.activity = orderSuccessActivity;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(this.activity, MyReserveActivity.class);
        this.activity.finish();
    }
}
