/*
 * On a successful favorite request response, the body goes to handleResponse with the
 * ResultBody<Object> type and ShopDetailFavoriteResultCallback, which toggles the collected state.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopDetailFavoriteLoadCallback implements Response.Listener<String> {

    final ShopDetailActivity activity;

    ShopDetailFavoriteLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new ShopDetailFavoriteType(this).getType(), new ShopDetailFavoriteResultCallback(this));
    }
}
