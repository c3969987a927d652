/*
 * Restores the submit button before parsing the order response, so it is usable again even if no
 * order comes back. It then hands an OrderTO to OrderPayStartCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class OrderPayCreateCallback implements Response.Listener<String> {
    final OrderPayActivity activity;

    OrderPayCreateCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.submitText.setEnabled(true);
        this.activity.submitText.setText("预约并支付");
        this.activity.handleResponse(res, new OrderResultType(this).getType(), new OrderPayStartCallback(this));
    }
}
