/*
 * Volley success listener for the morning detail request: it passes the raw JSON, the
 * ResultBody<Morning> type and a new MorningDetailCallback to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MorningDetailResponseHandler implements Response.Listener<String> {

     MorningDetailResponseHandler(MorningDetailActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onResponse(String json)
    {
        activity.handleResponse(json, (new MorningDetailTypeToken(this)).getType(), new MorningDetailCallback(this));
    }

    final MorningDetailActivity activity;
}
