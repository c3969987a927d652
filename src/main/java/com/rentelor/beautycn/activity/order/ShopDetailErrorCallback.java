package com.rentelor.beautycn.activity.order;

import app.http.HttpError;
import app.http.HttpRequest;

class ShopDetailErrorCallback implements HttpRequest.ErrorCallback {

    final ShopDetailActivity activity;

    ShopDetailErrorCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Every HTTP failure goes to the activity's shared onRequestError handling.
     */
    @Override
    public void onError(final HttpError error) {
        this.activity.onRequestError();
    }
}
