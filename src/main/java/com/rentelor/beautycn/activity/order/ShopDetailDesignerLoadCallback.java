package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopDetailDesignerLoadCallback implements HttpRequest.SuccessCallback<String> {

    final ShopDetailActivity activity;

    ShopDetailDesignerLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is parsed as ResultBody<List<DesignerTO>> and passed to
     * ShopDetailDesignerResultCallback.
     */
    @Override
    public void onSuccess(final String response) {
        this.activity.handleResponse(response, new ShopDetailDesignerListType(this).getType(), new ShopDetailDesignerResultCallback(this));
    }
}
