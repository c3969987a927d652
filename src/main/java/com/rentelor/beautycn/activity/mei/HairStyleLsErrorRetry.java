package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

/**
 * Error callback for the hair style list request; every failure goes to the activity's
 * onRequestError.
 */
class HairStyleLsErrorRetry implements HttpRequest.ErrorCallback {

    HairStyleLsErrorRetry(HairStyleLsActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onError(HttpError error)
    {
        activity.onRequestError();
    }

    final HairStyleLsActivity activity;
}
