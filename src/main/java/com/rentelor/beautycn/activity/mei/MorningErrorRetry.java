package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

/**
 * Error callback for the morning list request; every failure goes to the activity.
 */
class MorningErrorRetry implements HttpRequest.ErrorCallback {

    MorningErrorRetry(MorningActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onError(HttpError error)
    {
        activity.onRequestError();
    }

    final MorningActivity activity;
}
