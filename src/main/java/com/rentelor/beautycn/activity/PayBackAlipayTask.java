/*
 * Runs an Alipay payment for PayBackActivity and branches on the returned status: "9000" counts as
 * paid and calls notifyPaymentFinished, "8000" shows a still-confirming notice, and any other
 * status or an empty result reports failure.
 */
package com.rentelor.beautycn.activity;

import android.text.TextUtils;

import app.codec.AlipayResult;

import com.alipay.sdk.app.PayTask;

class PayBackAlipayTask implements Runnable {
    final PayBackActivity activity;
    final String orderInfo;

    PayBackAlipayTask(PayBackActivity activity2, String orderInfo2) {
        this.activity = activity2;
        this.orderInfo = orderInfo2;
    }

    @Override
    public void run() {
        // pay() returns only after the Alipay flow ends, giving a raw result string.
        String result = new PayTask(this.activity).pay(this.orderInfo);
        if (BaseActivity.isEmpty(result)) {
            this.activity.showToast("支付失败");
            return;
        }
        String resultStatus = new AlipayResult(result).resultStatus;
        if (TextUtils.equals(resultStatus, "9000")) {
            this.activity.showLongToast("支付成功");
            this.activity.notifyPaymentFinished();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            this.activity.showLongToast("支付结果确认中……");
        } else {
            this.activity.showToast("支付失败");
        }
    }
}
