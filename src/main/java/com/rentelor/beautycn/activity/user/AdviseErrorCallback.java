package com.rentelor.beautycn.activity.user;

import network.HttpRequest;
import network.HttpError;

class AdviseErrorCallback implements HttpRequest.ErrorCallback {
    private final MyAdviseActivity activity;

    AdviseErrorCallback(MyAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpError error) {
        // Only reports the error; the current replies stay as they are.
        activity.onRequestError();
    }
}
