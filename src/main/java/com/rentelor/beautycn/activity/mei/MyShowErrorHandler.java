package com.rentelor.beautycn.activity.mei;

import http.HttpError;
import http.HttpRequest;

class MyShowErrorHandler implements HttpRequest.ErrorCallback {

     MyShowErrorHandler(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onError(HttpError error)
    {
        // submitting is cleared after the error is reported, so another submit can start.
        activity.onRequestError();
        activity.submitting = false;
    }

    final MyShowActivity activity;
}
