/*
 * Volley success listener for order creation that parses the response as ResultBody<OrderTO> and
 * lets OrderCreateResultCallback act on the order.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class OrderCreateCallback implements Response.Listener<String> {
    final OrderPicActivity activity;

    OrderCreateCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.handleResponse(res, new OrderCreateResultType(this).getType(), new OrderCreateResultCallback(this));
    }
}
