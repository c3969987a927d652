package com.rentelor.beautycn.activity.order;

import http.HttpRequest.SuccessCallback;

class OrderPayDateLoadCallback implements SuccessCallback<String> {
    final OrderPayActivity activity;

    OrderPayDateLoadCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onResponse(String resp) {
        this.activity.handleResponse(resp, new MorningDateListType(this).getType(), new MorningDateCallback(this));
    }
}
