package com.rentelor.beautycn.activity.user;

import network.HttpRequest;
import network.HttpError;

class LoginErrorCallback implements HttpRequest.ErrorCallback {
    private final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpError error) {
        // The dialog closes before the error is reported.
        activity.dismissProgressDialog();
        activity.onRequestError();
    }
}
