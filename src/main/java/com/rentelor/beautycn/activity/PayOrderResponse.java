package com.rentelor.beautycn.activity;

import ab.r_2;

class PayOrderResponse implements r_2.b_2<String> {
    final PayActivity activity;

    PayOrderResponse(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void a(String body) {
        this.activity.handleResponse(body, new OrderResultType(this).getType(), new PayOrderCallback(this));
    }
}
