/*
 * Every Volley error on this request goes straight to the activity's shared onRequestError
 * handling, with no extra state change.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShopDetailErrorCallback implements Response.ErrorListener {

    final ShopDetailActivity activity;

    ShopDetailErrorCallback(final ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.onRequestError();
    }
}
