/*
 * Close button handler that finishes PaySuccessActivity, returning to whatever screen lies beneath
 * it.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class PaySuccessCloseListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    PaySuccessCloseListener(PaySuccessActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
