/*
 * Volley error listener for MorningDetailActivity whose handler does nothing, so a failed request
 * is not reported and nothing on screen changes.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MorningDetailIgnoreErrorHandler implements Response.ErrorListener {

     MorningDetailIgnoreErrorHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
    }

    final MorningDetailActivity activity;
}
