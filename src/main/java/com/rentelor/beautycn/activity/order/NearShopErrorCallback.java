package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NearShopErrorCallback implements Response.ErrorListener {
    final NearShopActivity activity;

    NearShopErrorCallback(NearShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
        this.activity.stopListRefresh();
    }
}
