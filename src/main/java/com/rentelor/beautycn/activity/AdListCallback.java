package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: parse ad list result
class AdListCallback implements r_2.b_2<String> {
    final WelcomeActivity activity;

    AdListCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // Parses the body as an advert list and hands it to AdListResultCallback.
        activity.handleResponse(response, new AdListTypeToken(this).getType(), new AdListResultCallback(this));
    }
}
