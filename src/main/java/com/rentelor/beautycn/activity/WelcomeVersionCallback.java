/*
 * Volley listener on the welcome screen. It passes the body and the ResultBody<Object> type to
 * handleResponse with a callback that ignores the result.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: parse the response into ResultBody<Object>
class WelcomeVersionCallback implements Response.Listener<String> {
    final WelcomeActivity activity;

    WelcomeVersionCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new WelcomeVersionTypeToken(this).getType(), new WelcomeVersionResultCallback(this));
    }
}
