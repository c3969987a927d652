package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

/**
 * Error callback for a detail screen request; failures go to the activity's onRequestError.
 */
class MorningDetailLoadErrorHandler implements HttpRequest.ErrorCallback {

     MorningDetailLoadErrorHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onError(HttpError error)
    {
        activity.onRequestError();
    }

    final MorningDetailActivity activity;
}
