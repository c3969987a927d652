package com.rentelor.beautycn.activity.user;

import network.HttpRequest;
import network.HttpError;

class ForgetPwdErrorCallback implements HttpRequest.ErrorCallback {
    private final ForgetPwdActivity activity;

    ForgetPwdErrorCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Reports the error and also closes the progress dialog.
     */
    @Override
    public void onError(HttpError error) {
        activity.onRequestError();
        activity.dismissProgressDialog();
    }
}
