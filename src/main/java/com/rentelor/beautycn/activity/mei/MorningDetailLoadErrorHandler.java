package com.rentelor.beautycn.activity.mei;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error callback for the reservation request; failures go to the activity's onRequestError, and
 * the pay button is usable again.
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
        activity.payButton.setText("确定预约");
    }

    final MorningDetailActivity activity;
}
