/*
 * Pay button handler for PayBackActivity: a checked Alipay radio sets payType 1 and signs and pays
 * with the activity name, shop name and original price; otherwise payType 2 leads to a WeChat
 * token check.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {
    final PayBackActivity activity;

    PayBackClickListener(PayBackActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.alipayRadio.isChecked()) {
            this.activity.payType = 1;
        } else {
            this.activity.payType = 2;
        }
        if (this.activity.payType == 1) {
            this.activity.signAndPay(this.activity.actName, this.activity.shopName, this.activity.originalPrice);
        } else {
            this.activity.checkWxToken();
        }
    }
}
