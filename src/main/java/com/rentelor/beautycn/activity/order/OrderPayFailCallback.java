/*
 * On a failed order request, reports the error through the activity and re-enables the submit
 * button with its original label so the user can try again.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderPayFailCallback implements Response.ErrorListener {
    final OrderPayActivity activity;

    OrderPayFailCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
        this.activity.submitText.setEnabled(true);
        this.activity.submitText.setText("预约并支付");
    }
}
