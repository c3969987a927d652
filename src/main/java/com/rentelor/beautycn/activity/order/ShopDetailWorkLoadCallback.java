package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class ShopDetailWorkLoadCallback implements HttpRequest.SuccessCallback<String> {

    final ShopDetailActivity activity;

    ShopDetailWorkLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        // Pull-to-refresh is ended after the response is handled, on every success response.
        this.activity.handleResponse(response, new ShopDetailWorkListType(this).getType(), new ShopDetailWorkResultCallback(this));
        this.activity.pullRefreshScroll.onRefreshComplete();
    }
}
