/*
 * Opens the user's reservation list from the payment-success screen.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

import app.util.IntentUtil;

import com.rentelor.beautycn.activity.user.MyReserveActivity;

class PaySuccessReserveListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessReserveListener(PaySuccessActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivity(this.activity, MyReserveActivity.class);
        // Finishing afterwards removes the success screen, so going back from the list does not
        // return to it.
        this.activity.finish();
    }
}
