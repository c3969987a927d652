/*
 * Error listener whose handler does nothing, so a failed request leaves the pay screen as it is.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderPayErrorCallback implements Response.ErrorListener {
    final OrderPayActivity activity;

    OrderPayErrorCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
