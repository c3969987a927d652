/*
 * Handles a failed order creation on the OrderPic screen by reporting the error and re-enabling
 * the submit button with its original label.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderPicCreateErrorCallback implements Response.ErrorListener {
    final OrderPicActivity activity;

    OrderPicCreateErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onErrorResponse(VolleyError httpError) {
        this.activity.onRequestError();
        this.activity.submitText.setEnabled(true);
        this.activity.submitText.setText("预约并支付");
    }
}
