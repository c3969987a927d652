/*
 * On a successful designer list response, the body is passed to handleResponse with the designer
 * list type and ShopDetailDesignerResultCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopDetailDesignerLoadCallback implements Response.Listener<String> {

    final ShopDetailActivity activity;

    ShopDetailDesignerLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new ShopDetailDesignerListType(this).getType(), new ShopDetailDesignerResultCallback(this));
    }
}
