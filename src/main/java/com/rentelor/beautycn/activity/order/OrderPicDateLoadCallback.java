/*
 * Dismisses the progress dialog, then parses the date response as a ResultBody list of
 * AppointmentDate and passes it to AppointmentDateCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class OrderPicDateLoadCallback implements Response.Listener<String> {
    final OrderPicActivity activity;

    OrderPicDateLoadCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.dismissProgressDialog();
        this.activity.handleResponse(res, new AppointmentDateResultType(this).getType(), new AppointmentDateCallback(this));
    }
}
