/*
 * Runs an Alipay payment for a PayActivity order and acts on the returned status: "9000" counts as
 * paid and opens the payment-success screen with the order details, "8000" shows only a
 * still-confirming notice, and any other status or an empty result reports failure.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.codec.AlipayResult;
import app.util.IntentUtil;

import com.alipay.sdk.app.PayTask;

class AlipayPayTask implements Runnable {
    final PayActivity activity;
    final String orderInfo;

    AlipayPayTask(PayActivity activity2, String orderInfo2) {
        this.activity = activity2;
        this.orderInfo = orderInfo2;
    }

    @Override
    public void run() {
        // pay() returns only after the Alipay flow ends, giving a raw result string that
        // AlipayResult parses for its status.
        String result = new PayTask(this.activity).pay(this.orderInfo);
        if (BaseActivity.isEmpty(result)) {
            this.activity.showToast("支付失败");
            return;
        }
        String resultStatus = new AlipayResult(result).resultStatus;
        if (TextUtils.equals(resultStatus, "9000")) {
            this.activity.showLongToast("支付成功");
            this.activity.showLongToast("保存订单成功");
            Bundle bundle = new Bundle();
            bundle.putString("jine", this.activity.totalFee);
            bundle.putString("otime", this.activity.reserveDate);
            bundle.putString("dname", this.activity.designerName);
            bundle.putString("addr", this.activity.shopAddress);
            // PayBackSuccessCallback uses the same four keys when it opens PaySuccessActivity;
            // finishing afterwards removes this payment screen from the back stack.
            IntentUtil.startActivity(this.activity, PaySuccessActivity.class, bundle);
            this.activity.finish();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            this.activity.showLongToast("支付结果确认中……");
        } else {
            this.activity.showToast("支付失败");
        }
    }
}
