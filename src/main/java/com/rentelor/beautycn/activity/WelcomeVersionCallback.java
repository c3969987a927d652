package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: parse the response into ResultBody<Object>
class WelcomeVersionCallback implements r_2.b_2<String> {
    final WelcomeActivity activity;

    WelcomeVersionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // The parsed result reaches WelcomeVersionResultCallback, which ignores both success and
        // failure.
        activity.handleResponse(response, new WelcomeVersionTypeToken(this).getType(), new WelcomeVersionResultCallback(this));
    }
}
