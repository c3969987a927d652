package com.rentelor.beautycn.activity.user;

import app.util.ResultListener;

class SearchResultCallback implements ResultListener {
    private final UserShopSearchResultActivity activity;

    SearchResultCallback(UserShopSearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The payload passed to onError is what fills the shop list.
     */
    @Override
    public void onError(String response) {
        activity.loadShops(response);
    }

    /**
     * onSuccess only shows its message as a toast.
     */
    @Override
    public void onSuccess(String message) {
        activity.showToast(message);
    }
}
