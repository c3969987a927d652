/*
 * Another welcome error listener that discards the VolleyError and defers to the activity's
 * onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener: report the failed request
class WelcomeRetryErrorHandler implements Response.ErrorListener {
    final WelcomeActivity activity;

    WelcomeRetryErrorHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
