/*
 * Volley success listener that parses the pay screen's date response as
 * ResultBody<List<MorningDate>> and passes the list to MorningDateCallback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class OrderPayDateLoadCallback implements Response.Listener<String> {
    final OrderPayActivity activity;

    OrderPayDateLoadCallback(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onResponse(String resp) {
        this.activity.handleResponse(resp, new MorningDateListType(this).getType(), new MorningDateCallback(this));
    }
}
