/*
 * Error listener that only reports the failure through the activity; no dialog or button state is
 * reset here.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderPicErrorCallback implements Response.ErrorListener {
    final OrderPicActivity activity;

    OrderPicErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
    }
}
