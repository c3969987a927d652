/*
 * Volley error listener that only forwards a failed request to onRequestError. Unlike
 * MorningDetailLoadErrorHandler, it leaves the pay button as it is.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class MorningDetailReloadErrorHandler implements Response.ErrorListener {

     MorningDetailReloadErrorHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError();
    }

    final MorningDetailActivity activity;
}
