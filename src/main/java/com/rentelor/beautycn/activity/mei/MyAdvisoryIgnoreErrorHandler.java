package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyAdvisoryIgnoreErrorHandler implements Response.ErrorListener {

     MyAdvisoryIgnoreErrorHandler(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * A failed request is reported and loading stops. A failed load more gives back the page it
     * raised to, so the next one asks for it again.
     */
    @Override
    public void onErrorResponse(VolleyError error)
    {
        if (activity.page > 1) {
            activity.page--;
        }
        activity.onRequestError();
    }

    final MyAdvisoryActivity activity;
}
