package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopDetailShopLoadCallback implements HttpRequest.SuccessCallback<String> {

    final ShopDetailActivity activity;

    ShopDetailShopLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is parsed as ResultBody<ShopTO> and passed to ShopDetailShopResultCallback.
     */
    @Override
    public void onSuccess(final String response) {
        this.activity.handleResponse(response, new ShopDetailShopType(this).getType(), new ShopDetailShopResultCallback(this));
    }
}
