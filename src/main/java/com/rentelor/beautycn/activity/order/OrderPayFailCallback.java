package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class OrderPayFailCallback implements ErrorCallback {
    final OrderPayActivity activity;

    OrderPayFailCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onFailure(HttpError error) {
        this.activity.onRequestError();
    }
}
