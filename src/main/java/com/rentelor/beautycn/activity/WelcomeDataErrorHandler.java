/*
 * Error listener for a welcome-screen request. It ignores the VolleyError and calls the activity's
 * onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener: report the failed request
class WelcomeDataErrorHandler implements Response.ErrorListener {
    final WelcomeActivity activity;

    WelcomeDataErrorHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
