package com.rentelor.beautycn.activity.order;

import app.http.HttpError;
import app.http.HttpRequest;

class ShopCommtLsFailureCallback implements HttpRequest.ErrorCallback {

    final ShopCommtLsActivity activity;

    ShopCommtLsFailureCallback(final ShopCommtLsActivity activity) {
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
