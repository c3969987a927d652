package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class OrderPayErrorCallback implements ErrorCallback {
    final OrderPayActivity activity;

    OrderPayErrorCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onFailure(HttpError error) {
    }
}
