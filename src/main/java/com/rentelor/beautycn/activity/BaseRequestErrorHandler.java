package com.rentelor.beautycn.activity;

import ab.r_2;
import app.callback.TextCallback;

// Error listener: report the failed request and notify text callback
class BaseRequestErrorHandler implements r_2.a_2 {
    final BaseActivity activity;
    final TextCallback callback;

    BaseRequestErrorHandler(BaseActivity activity, TextCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(ab.w_2 error) {
        activity.onRequestError();
        callback.onError();
    }
}
