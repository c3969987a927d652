/*
 * Opens the payment screen for a non-null created order, passing its id as orderid, and finishes
 * the current activity.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;

import com.rentelor.beautycn.activity.PayActivity;
import com.rentelor.beautycn.bean.OrderTO;
import app.callback.ValueCallback;
import app.util.IntentUtil;

class OrderPayStartCallback implements ValueCallback<OrderTO> {
    final OrderPayCreateCallback owner;

    OrderPayStartCallback(OrderPayCreateCallback orderPayCreateCallback) {
        this.owner = orderPayCreateCallback;
    }

    @Override
    public void onValue(OrderTO data) {
        // A null order does nothing here; OrderPayCreateCallback already restored the submit
        // button before parsing.
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderid", data.getId());
            IntentUtil.startActivity(this.owner.activity, PayActivity.class, bundle);
            this.owner.activity.finish();
        }
    }

    @Override
    public void onDone() {
    }
}
