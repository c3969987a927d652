/*
 * Volley listener for the ad list request. It hands the raw body, the
 * ResultBody<ArrayList<Advert>> type and an AdListResultCallback to the activity's handleResponse.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: parse ad list result
class AdListCallback implements Response.Listener<String> {
    final WelcomeActivity activity;

    AdListCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new AdListTypeToken(this).getType(), new AdListResultCallback(this));
    }
}
