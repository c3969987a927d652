/*
 * Parses a works page response, then stops the pull-to-refresh indicator.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class ShopDetailWorkLoadCallback implements Response.Listener<String> {

    final ShopDetailActivity activity;

    ShopDetailWorkLoadCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new ShopDetailWorkListType(this).getType(), new ShopDetailWorkResultCallback(this));
        // This runs after handleResponse returns, so the indicator stops whatever handleResponse
        // did, unless it throws.
        this.activity.pullRefreshScroll.onRefreshComplete();
    }
}
