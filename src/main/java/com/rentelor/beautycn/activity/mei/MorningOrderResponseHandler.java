/*
 * Volley success listener for the reservation order request; it parses the reply into an OrderTO
 * for OrderResultCallback.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MorningOrderResponseHandler implements Response.Listener<String> {

     MorningOrderResponseHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onResponse(String json)
    {
        // The button is restored before parsing, so it is usable again whatever the reply holds.
        activity.payButton.setEnabled(true);
        activity.payButton.setText("\u9884\u7EA6\u5E76\u652F\u4ED8");
        activity.handleResponse(json, (new OrderTypeToken(this)).getType(), new OrderResultCallback(this));
    }

    final MorningDetailActivity activity;
}
