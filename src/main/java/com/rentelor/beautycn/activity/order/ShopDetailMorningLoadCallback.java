package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopDetailMorningLoadCallback implements HttpRequest.SuccessCallback<String> {

    final ShopDetailActivity activity;

    ShopDetailMorningLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The response is parsed as ResultBody<List<Morning>> and passed to
     * ShopDetailMorningResultCallback.
     */
    @Override
    public void onSuccess(final String response) {
        this.activity.handleResponse(response, new ShopDetailMorningListType(this).getType(), new ShopDetailMorningResultCallback(this));
    }
}
