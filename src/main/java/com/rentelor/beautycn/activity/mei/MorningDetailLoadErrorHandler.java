package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error callback for the reservation request; failures go to the activity's onRequestError, and
 * the pay button is usable again, with the label MorningOrderResponseHandler gives it.
 */
class MorningDetailLoadErrorHandler implements Response.ErrorListener {

     MorningDetailLoadErrorHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.onRequestError();
        activity.payButton.setEnabled(true);
        activity.payButton.setText("\u9884\u7EA6\u5E76\u652F\u4ED8");
    }

    final MorningDetailActivity activity;
}
