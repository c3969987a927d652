/*
 * Parses the third-party login response as ResultBody<UserTO>, and ThirdPartyLoginSuccessCallback
 * handles the user. The progress dialog is not closed here.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class ThirdPartyLoginResponseCallback implements Response.Listener<String> {
    final LoginActivity activity;

    ThirdPartyLoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.handleResponse(s, new ThirdPartyLoginResultTypeToken(this).getType(), new ThirdPartyLoginSuccessCallback(this));
    }
}
