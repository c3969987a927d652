/*
 * Volley error listener for the password reset request. It reports the failure through the
 * activity, then closes the progress dialog.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForgetPwdErrorCallback implements Response.ErrorListener {
    private final ForgetPwdActivity activity;

    ForgetPwdErrorCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
        activity.dismissProgressDialog();
    }
}
