package com.rentelor.beautycn.activity.order;

import http.HttpRequest.SuccessCallback;

class NearShopLoadCallback implements SuccessCallback<String> {
    final NearShopActivity activity;

    NearShopLoadCallback(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String resp) {
        this.activity.handleResponse(resp, new ShopListType(this).getType(), new ShopListCallback(this, resp));
        this.activity.stopListRefresh();
    }
}
