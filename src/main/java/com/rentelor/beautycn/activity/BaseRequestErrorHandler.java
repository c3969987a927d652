/*
 * Error side of a text request. The activity's onRequestError runs first, then the TextCallback's
 * onFinish. A caller therefore always learns the request ended, but gets no onText on failure.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import app.callback.TextCallback;
import com.android.volley.VolleyError;

// Error listener: report the failed request and notify text callback
class BaseRequestErrorHandler implements Response.ErrorListener {
    final BaseActivity activity;
    final TextCallback callback;

    BaseRequestErrorHandler(BaseActivity activity, TextCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onRequestError();
        callback.onFinish();
    }
}
