package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

/**
 * Parses the detail response as ResultBody<Morning> and passes the Morning to
 * MorningDetailCallback.
 */
class MorningDetailResponseHandler implements HttpRequest.SuccessCallback<String> {

     MorningDetailResponseHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String json)
    {
        activity.handleResponse(json, (new MorningDetailTypeToken(this)).getType(), new MorningDetailCallback(this));
    }

    final MorningDetailActivity activity;
}
