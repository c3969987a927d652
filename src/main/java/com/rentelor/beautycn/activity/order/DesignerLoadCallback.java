package com.rentelor.beautycn.activity.order;

import http.HttpRequest.SuccessCallback;

class DesignerLoadCallback implements SuccessCallback<String> {
    final OrderPicActivity activity;

    DesignerLoadCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.handleResponse(res, new DesignerResultType(this).getType(), new DesignerCallback(this));
    }
}
