package com.rentelor.beautycn.activity;

import ab.r_2;

class PayBackOrderResponse implements r_2.b_2<String> {
    final PayBackActivity activity;

    PayBackOrderResponse(PayBackActivity payBackActivity) {
        this.activity = payBackActivity;
    }

    @Override
    public void a(String body) {
        this.activity.handleResponse(body, new ObjectResultType(this).getType(), new PayBackSuccessCallback(this));
    }
}
