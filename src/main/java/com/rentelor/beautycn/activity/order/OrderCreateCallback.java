package com.rentelor.beautycn.activity.order;

import http.HttpRequest.SuccessCallback;

class OrderCreateCallback implements SuccessCallback<String> {
    final OrderPicActivity activity;

    OrderCreateCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.handleResponse(res, new OrderCreateResultType(this).getType(), new OrderCreateResultCallback(this));
    }
}
