package com.rentelor.beautycn.activity.mei;

import http.HttpRequest;

/**
 * Parses a successful morning list response as ResultBody<List<Morning>> and hands the list to
 * MorningListCallback.
 */
class MorningListResponseHandler implements HttpRequest.SuccessCallback<String> {

    MorningListResponseHandler(MorningActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onSuccess(String json)
    {
        activity.handleResponse(json, (new MorningListTypeToken(this)).getType(), new MorningListCallback(this));
    }

    final MorningActivity activity;
}
