/*
 * Error listener for the morning list request: it reports the failure through onRequestError, then
 * lowers page by one when it is above 1, e.g. 2 becomes 1.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MorningErrorRetry implements Response.ErrorListener {

    MorningErrorRetry(MorningActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError();
        if (activity.page > 1) activity.page = activity.page - 1;
    }

    final MorningActivity activity;
}
