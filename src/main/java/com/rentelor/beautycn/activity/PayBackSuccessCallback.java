/*
 * After a successful order response, opens PaySuccessActivity with the price, time, name and
 * address taken from PayBackActivity, then closes that activity; the result value itself is
 * ignored.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;

import app.callback.ValueCallback;
import app.util.IntentUtil;

class PayBackSuccessCallback implements ValueCallback<Object> {
    final PayBackOrderResponse response;

    PayBackSuccessCallback(PayBackOrderResponse response) {
        this.response = response;
    }

    @Override
    public void onValue(Object result) {
        Bundle bundle = new Bundle();
        bundle.putString("jine", this.response.activity.originalPrice);
        // The time shown is the order date and the order time joined by one space, e.g. "D" and
        // "T" give "D T".
        bundle.putString("otime", new StringBuffer().append(this.response.activity.orderDate).append(" ").append(this.response.activity.orderTime).toString());
        bundle.putString("dname", this.response.activity.degreeName);
        bundle.putString("addr", this.response.activity.address);
        IntentUtil.startActivity(this.response.activity, PaySuccessActivity.class, bundle);
        this.response.activity.finish();
    }

    @Override
    public void onDone() {
    }
}
