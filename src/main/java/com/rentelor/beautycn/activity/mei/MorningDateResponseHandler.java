/*
 * Volley success listener for the dates request: it passes the raw JSON, the ResultBody list type
 * and a new MorningDateCallback to the activity's handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MorningDateResponseHandler implements Response.Listener<String> {

     MorningDateResponseHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onResponse(String json)
    {
        activity.handleResponse(json, (new MorningDateListTypeToken(this)).getType(), new MorningDateCallback(this));
    }

    final MorningDetailActivity activity;
}
