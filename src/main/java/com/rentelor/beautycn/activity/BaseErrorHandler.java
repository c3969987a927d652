/*
 * Volley error listener that discards the VolleyError and calls the activity's onRequestError, so
 * every failure gets the same handling whatever its cause.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener: report the failed request
class BaseErrorHandler implements Response.ErrorListener {
    final BaseActivity activity;

    BaseErrorHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
