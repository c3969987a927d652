/*
 * Acts on the created order by re-enabling the submit button and restoring its label. It then
 * either toasts a failure when the order or its id is missing, or opens the payment screen with
 * the order id and closes this one.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;

import com.rentelor.beautycn.activity.BaseActivity;
import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.bean.OrderTO;
import app.callback.ValueCallback;
import app.util.IntentUtil;

class OrderCreateResultCallback implements ValueCallback<OrderTO> {
    final OrderCreateCallback owner;

    OrderCreateResultCallback(OrderCreateCallback orderCreateCallback) {
        this.owner = orderCreateCallback;
    }

    @Override
    public void onValue(OrderTO data) {
        // The button is restored in both onValue and onDone, so it is usable again on either path.
        this.owner.activity.submitText.setEnabled(true);
        this.owner.activity.submitText.setText("预约并支付");
        if (data == null || BaseActivity.isEmpty(data.getId())) {
            this.owner.activity.showToast("生成订单失败，请稍后重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderid", data.getId());
        IntentUtil.startActivity(this.owner.activity, PayActivity.class, bundle);
        this.owner.activity.finish();
    }

    @Override
    public void onDone() {
        this.owner.activity.submitText.setEnabled(true);
        this.owner.activity.submitText.setText("预约并支付");
    }
}
