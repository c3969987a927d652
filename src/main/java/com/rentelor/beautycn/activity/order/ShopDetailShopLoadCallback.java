/*
 * On a successful shop info response, the body goes to handleResponse with the ResultBody<ShopTO>
 * type and ShopDetailShopResultCallback, which binds the shop.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopDetailShopLoadCallback implements Response.Listener<String> {

    final ShopDetailActivity activity;

    ShopDetailShopLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new ShopDetailShopType(this).getType(), new ShopDetailShopResultCallback(this));
    }
}
