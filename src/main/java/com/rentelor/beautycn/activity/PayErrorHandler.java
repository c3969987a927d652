package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class PayErrorHandler implements r_2.a_2 {
    final PayActivity activity;

    PayErrorHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.onRequestError();
    }
}
