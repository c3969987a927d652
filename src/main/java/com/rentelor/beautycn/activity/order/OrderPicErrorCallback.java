package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class OrderPicErrorCallback implements ErrorCallback {
    final OrderPicActivity activity;

    OrderPicErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onFailure(HttpError error) {
        this.activity.onRequestError();
    }
}
