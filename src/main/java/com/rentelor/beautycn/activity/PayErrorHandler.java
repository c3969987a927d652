/*
 * Volley error listener for PayActivity's order request, forwarding every failure to
 * onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PayErrorHandler implements Response.ErrorListener {
    final PayActivity activity;

    PayErrorHandler(PayActivity payActivity) {
        this.activity = payActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
    }
}
