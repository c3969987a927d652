/*
 * Volley success listener that parses the order body as ResultBody<OrderTO> through handleResponse
 * and lets PayOrderCallback apply the order to the screen.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

class PayOrderResponse implements Response.Listener<String> {
    final PayActivity activity;

    PayOrderResponse(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onResponse(String body) {
        this.activity.handleResponse(body, new OrderResultType(this).getType(), new PayOrderCallback(this));
    }
}
