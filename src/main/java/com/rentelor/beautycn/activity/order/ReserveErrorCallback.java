package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class ReserveErrorCallback implements ErrorCallback {
    final ReserveActivity activity;

    ReserveErrorCallback(ReserveActivity reserveActivity) {
        this.activity = reserveActivity;
    }

    @Override
    public void onFailure(HttpError error) {
        this.activity.dismissProgressDialog();
        this.activity.onRequestError();
    }
}
