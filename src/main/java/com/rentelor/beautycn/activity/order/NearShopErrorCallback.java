package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest.ErrorCallback;

class NearShopErrorCallback implements ErrorCallback {
    final NearShopActivity activity;

    NearShopErrorCallback(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpError error) {
        this.activity.onRequestError();
        this.activity.stopListRefresh();
    }
}
