/*
 * Error listener for the hair style list request: it reports the failure and gives back a page
 * that was raised.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class HairStyleLsErrorRetry implements Response.ErrorListener {

    HairStyleLsErrorRetry(HairStyleLsActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError();
        // Pages above 1 step back by one, e.g. 3 becomes 2; page 1 stays as it is.
        if (activity.currentPage > 1) activity.currentPage--;
    }

    final HairStyleLsActivity activity;
}
