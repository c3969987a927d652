/*
 * Volley success listener for the feedback request. It passes the raw string to handleResponse
 * with the ResultBody<FeedBackTO> type, and AdviseSuccessCallback receives the parsed value.
 */
package com.rentelor.beautycn.activity.user;

import com.android.volley.Response;

class AdviseResponseCallback implements Response.Listener<String> {
    final MyAdviseActivity activity;

    AdviseResponseCallback(MyAdviseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {
        activity.handleResponse(s, new AdviseResultTypeToken(this).getType(), new AdviseSuccessCallback(this));
    }
}
