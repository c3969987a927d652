package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

class SearchResultCallback implements ResultListener {
    private final UserShopSearchResultActivity activity;

    SearchResultCallback(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The payload passed to onSuccess is what fills the shop list.
     */
    @Override
    public void onSuccess(String response) {
        activity.loadShops(response);
    }

    /**
     * onError only shows its message as a toast.
     */
    @Override
    public void onError(String message) {
        activity.showToast(message);
    }
}
