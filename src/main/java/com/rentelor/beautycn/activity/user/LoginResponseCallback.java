/*
 * Parses the login response as ResultBody<UserTO> and hands the user to LoginSuccessCallback.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class LoginResponseCallback implements Response.Listener<String> {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.handleResponse(s, new LoginResultTypeToken(this).getType(), new LoginSuccessCallback(this));
        // This runs after handleResponse returns, so the dialog closes whether or not parsing
        // succeeded.
        activity.dismissProgressDialog();
    }
}
