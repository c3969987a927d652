package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyAdvisoryIgnoreErrorHandler implements Response.ErrorListener {

     MyAdvisoryIgnoreErrorHandler(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * Errors for this request are swallowed; the screen keeps what it already shows.
     */
    @Override
    public void onErrorResponse(VolleyError error)
    {
    }

    final MyAdvisoryActivity activity;
}
