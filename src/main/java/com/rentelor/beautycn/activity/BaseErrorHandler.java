package com.rentelor.beautycn.activity;

import ab.r_2;

// Error listener: report the failed request
class BaseErrorHandler implements r_2.a_2 {
    final BaseActivity activity;

    BaseErrorHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ab.w_2 error) {
        activity.onRequestError();
    }
}
