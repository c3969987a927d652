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
        // A failed load more did not show the page it raised to, so the next one asks for it again.
        if (this.activity.currentPage > 1) {
            this.activity.currentPage--;
        }
        this.activity.onRequestError();
        this.activity.stopListRefresh();
    }
}
