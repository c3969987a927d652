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
     * onError shows its message as a toast and steps a load-more's page back.
     */
    @Override
    public void onError(String message) {
        activity.showToast(message);
        if (activity.page > 1) activity.page -= 1;
    }
}
