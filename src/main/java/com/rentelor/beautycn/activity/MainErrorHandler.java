/*
 * When the alerts request fails, it reports the error to MainActivity and calls clearBadges(1),
 * the same call an empty alert list triggers.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorHandler implements Response.ErrorListener {
    final MainActivity activity;

    MainErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
        this.activity.clearBadges(1);
    }
}
