package com.rentelor.beautycn.activity.user;

import network.HttpRequest;
import network.HttpError;

class ThirdPartyLoginErrorCallback implements HttpRequest.ErrorCallback {
    private final LoginActivity activity;

    ThirdPartyLoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpError error) {
        // Only reports the error; the HttpError details are not used.
        activity.onRequestError();
    }
}
