/*
 * Volley error listener for the feedback request. Any failure goes to the activity's
 * onRequestError, and the VolleyError itself is not read.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AdviseErrorCallback implements Response.ErrorListener {
    private final MyAdviseActivity activity;

    AdviseErrorCallback(MyAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
