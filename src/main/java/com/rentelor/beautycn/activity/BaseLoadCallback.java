/*
 * Volley success listener that passes the body and the ResultBody<Object> type to handleResponse.
 * A BaseLoadResultCallback receives the String value it yields.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: parse load response and show result
class BaseLoadCallback implements Response.Listener<String> {
    final BaseActivity activity;

    BaseLoadCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new BaseLoadTypeToken(this).getType(), new BaseLoadResultCallback(this));
    }
}
