/*
 * Volley listener for the ad-read report. It passes the body and the ResultBody<Object> type to
 * handleResponse, with an AdReadResultCallback that ignores the value.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: handle ad click report result
class AdReadCallback implements Response.Listener<String> {
    final WelcomeAdClickListener parent;

    AdReadCallback(WelcomeAdClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(String response) {
        parent.activity.handleResponse(response, new AdReadTypeToken(this).getType(), new AdReadResultCallback(this));
    }
}
