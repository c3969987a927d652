package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopDetailFavoriteLoadCallback implements HttpRequest.SuccessCallback<String> {

    final ShopDetailActivity activity;

    ShopDetailFavoriteLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is parsed as ResultBody<Object>, and a success goes to
     * ShopDetailFavoriteResultCallback.
     */
    @Override
    public void onSuccess(final String response) {
        this.activity.handleResponse(response, new ShopDetailFavoriteType(this).getType(), new ShopDetailFavoriteResultCallback(this));
    }
}
