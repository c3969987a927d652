package com.rentelor.beautycn.activity;

import ab.r_2;
import ab.w_2;

class PayBackOrderErrorHandler implements r_2.a_2 {
    final PayBackActivity activity;

    PayBackOrderErrorHandler(PayBackActivity payBackActivity) {
        this.activity = payBackActivity;
    }

    @Override
    public void a(w_2 error) {
        this.activity.onRequestError();
    }
}
