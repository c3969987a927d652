/*
 * Volley error listener for password login. It closes the progress dialog first, then reports the
 * failure through onRequestError.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorCallback implements Response.ErrorListener {
    private final LoginActivity activity;

    LoginErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgressDialog();
        activity.onRequestError();
    }
}
