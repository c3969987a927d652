/*
 * Passes the reset response to handleResponse as a ResultBody<Object>, so no typed payload is
 * read. PasswordResetCallback runs on success.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class ForgetPwdResponseCallback implements Response.Listener<String> {
    final ForgetPwdActivity activity;

    ForgetPwdResponseCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String http) {
        activity.handleResponse(http, new ResultBodyObjectTypeToken(this).getType(), new PasswordResetCallback(this));
    }
}
