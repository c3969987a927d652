package com.rentelor.beautycn.activity.user;

import network.HttpRequest;
import network.HttpError;

class ChangePwdSuccessCallback implements HttpRequest.ErrorCallback {
    private final ChangePwdActivity activity;

    ChangePwdSuccessCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Any request error is reported through the activity; the HttpError itself is not read.
     */
    @Override
    public void onError(HttpError error) {
        activity.onRequestError();
    }
}
