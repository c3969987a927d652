package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class OrderPicCreateErrorCallback implements ErrorCallback {
    final OrderPicActivity activity;

    OrderPicCreateErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onFailure(HttpError httpError) {
        this.activity.onRequestError();
        this.activity.submitText.setEnabled(true);
        this.activity.submitText.setText("");
    }
}
