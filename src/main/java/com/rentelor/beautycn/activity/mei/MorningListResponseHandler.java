/*
 * Volley success listener for the morning list request: it hands the raw JSON, the ResultBody list
 * type and a new MorningListCallback to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MorningListResponseHandler implements Response.Listener<String> {

    MorningListResponseHandler(MorningActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onResponse(String json)
    {
        activity.handleResponse(json, (new MorningListTypeToken(this)).getType(), new MorningListCallback(this));
    }

    final MorningActivity activity;
}
