package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangePwdSuccessCallback implements Response.ErrorListener {
    private final ChangePwdActivity activity;

    ChangePwdSuccessCallback(ChangePwdActivity activity) {
        this.activity = activity;
    }

    /**
     * Any request error is reported through the activity; the VolleyError itself is not read.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
    }
}
