package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: parse load response and show result
class BaseLoadCallback implements r_2.b_2<String> {
    final BaseActivity activity;

    BaseLoadCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // Parses the body as ResultBody<Object> and hands the result to BaseLoadResultCallback.
        activity.handleResponse(response, new BaseLoadTypeToken(this).getType(), new BaseLoadResultCallback(this));
    }
}
