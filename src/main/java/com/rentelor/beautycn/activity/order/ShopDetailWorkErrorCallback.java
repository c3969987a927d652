/*
 * Any Volley error on this request goes to the activity's onRequestError, and page is not adjusted
 * here.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopDetailWorkErrorCallback implements Response.ErrorListener {

    final ShopDetailActivity activity;

    ShopDetailWorkErrorCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.onRequestError();
    }
}
