package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

/**
 * Parses the available dates as ResultBody<List<MorningDate>> and hands the list to
 * MorningDateCallback.
 */
class MorningDateResponseHandler implements HttpRequest.SuccessCallback<String> {

     MorningDateResponseHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String json)
    {
        activity.handleResponse(json, (new MorningDateListTypeToken(this)).getType(), new MorningDateCallback(this));
    }

    final MorningDetailActivity activity;
}
