/*
 * Volley success listener for main-screen alerts, passing the raw body, the
 * ResultBody<List<Alert>> type and an AlertBadgeCallback to the activity's handleResponse.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

class MainAlertsResponse implements Response.Listener<String> {
    final MainActivity activity;

    MainAlertsResponse(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String body) {
        this.activity.handleResponse(body, new AlertListType(this).getType(), new AlertBadgeCallback(this));
    }
}
