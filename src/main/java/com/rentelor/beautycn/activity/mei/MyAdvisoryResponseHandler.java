package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

/**
 * Parses the advisory list response as ResultBody<List<AdvisoryTO>> and passes the list to
 * MyAdvisoryListCallback.
 */
class MyAdvisoryResponseHandler implements HttpRequest.SuccessCallback<String> {

     MyAdvisoryResponseHandler(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }


    @Override
    public void onSuccess(String json)
    {
        activity.handleResponse(json, (new AdvisoryListTypeToken(this)).getType(), new MyAdvisoryListCallback(this));
    }

    final MyAdvisoryActivity activity;

}
