/*
 * On a successful offer list response, the body goes to handleResponse with the offer list type
 * and ShopDetailMorningResultCallback, which draws the offers.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopDetailMorningLoadCallback implements Response.Listener<String> {

    final ShopDetailActivity activity;

    ShopDetailMorningLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new ShopDetailMorningListType(this).getType(), new ShopDetailMorningResultCallback(this));
    }
}
