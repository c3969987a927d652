/*
 * Parses a nearby-shop page through handleResponse, passing the raw text on to ShopListCallback
 * for caching. It then stops the list refresh whatever the parsed result.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class NearShopLoadCallback implements Response.Listener<String> {
    final NearShopActivity activity;

    NearShopLoadCallback(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String resp) {
        this.activity.handleResponse(resp, new ShopListType(this).getType(), new ShopListCallback(this, resp));
        this.activity.stopListRefresh();
    }
}
