/*
 * Error side of the ad-read report. It drops the VolleyError and calls the welcome activity's
 * onRequestError, the same handling the other requests get.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener for ad read report
class AdReadErrorHandler implements Response.ErrorListener {
    final WelcomeAdClickListener parent;

    AdReadErrorHandler(WelcomeAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.activity.onRequestError();
    }
}
