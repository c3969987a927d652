package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class MyAdvisoryIgnoreErrorHandler implements HttpRequest.ErrorCallback {

     MyAdvisoryIgnoreErrorHandler(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * Errors for this request are swallowed; the screen keeps what it already shows.
     */
    @Override
    public void onError(HttpError error)
    {
    }

    final MyAdvisoryActivity activity;
}
