/*
 * Pay button handler for PayActivity: a checked Alipay radio sets payType 1 and pays by Alipay
 * with the order source and shop name; otherwise payType 2 triggers a WeChat token check.
 */
package com.rentelor.beautycn.activity;

import android.view.View;

class PayMethodClickListener implements View.OnClickListener {
    final PayActivity activity;

    PayMethodClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alipayRadio.isChecked()) {
            activity.payType = 1;
        } else {
            activity.payType = 2;
        }
        if (activity.payType == 1) {
            activity.payByAlipay(activity.source, activity.shopName);
            return;
        }
        activity.checkWxToken();
    }
}
