package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ThirdPartyLoginErrorCallback implements Response.ErrorListener {
    private final LoginActivity activity;

    ThirdPartyLoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only reports the error; the VolleyError details are not used.
        activity.onRequestError();
    }
}
