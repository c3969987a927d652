/*
 * Error listener for a view-picture request. It drops the VolleyError and calls the activity's
 * onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Error listener: report the failed request
class ViewPicStatusErrorHandler implements Response.ErrorListener {
    final ViewPicActivity activity;

    ViewPicStatusErrorHandler(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
