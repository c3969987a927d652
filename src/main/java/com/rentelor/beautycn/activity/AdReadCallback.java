package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: handle ad click report result
class AdReadCallback implements r_2.b_2<String> {
    final WelcomeAdClickListener parent;

    AdReadCallback(WelcomeAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(String response) {
        // Parses the read report as ResultBody<Object>; the result callback does nothing.
        parent.activity.handleResponse(response, new AdReadTypeToken(this).getType(), new AdReadResultCallback(this));
    }
}
