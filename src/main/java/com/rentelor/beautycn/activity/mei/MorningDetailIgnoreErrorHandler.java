package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class MorningDetailIgnoreErrorHandler implements HttpRequest.ErrorCallback {

     MorningDetailIgnoreErrorHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    /**
     * Failures of this request are dropped: no message, no state change.
     */
    @Override
    public void onError(HttpError httperror)
    {
    }

    final MorningDetailActivity activity;
}
