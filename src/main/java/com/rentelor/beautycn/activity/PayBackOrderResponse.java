/*
 * Volley success listener that hands the order response body to handleResponse as
 * ResultBody<Object>, with PayBackSuccessCallback handling a successful result.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

class PayBackOrderResponse implements Response.Listener<String> {
    final PayBackActivity activity;

    PayBackOrderResponse(PayBackActivity payBackActivity) {
        this.activity = payBackActivity;
    }

    @Override
    public void onResponse(String body) {
        this.activity.handleResponse(body, new ObjectResultType(this).getType(), new PayBackSuccessCallback(this));
    }
}
