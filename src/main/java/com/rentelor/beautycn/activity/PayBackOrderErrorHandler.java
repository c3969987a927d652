/*
 * Volley error listener for the PayBackActivity order request; every failure goes to the
 * activity's onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PayBackOrderErrorHandler implements Response.ErrorListener {
    final PayBackActivity activity;

    PayBackOrderErrorHandler(PayBackActivity payBackActivity) {
        this.activity = payBackActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
    }
}
