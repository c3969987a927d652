/*
 * Volley listener for a request answered with a String result. It passes the body and the
 * ResultBody<String> type to handleResponse. A StringLoadResultCallback forwards the outcome to
 * the caller's TextCallback.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import app.callback.TextCallback;

// Response listener: parse load response and handle result
class StringLoadCallback implements Response.Listener<String> {
    final BaseActivity activity;
    final TextCallback callback;

    StringLoadCallback(BaseActivity activity, TextCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new StringLoadTypeToken(this).getType(), new StringLoadResultCallback(this));
    }
}
