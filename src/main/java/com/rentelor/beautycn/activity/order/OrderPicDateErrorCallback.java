package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class OrderPicDateErrorCallback implements ErrorCallback {
    final OrderPicActivity activity;

    OrderPicDateErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onFailure(HttpError httpError) {
        this.activity.dismissProgressDialog();
        this.activity.onRequestError();
    }
}
