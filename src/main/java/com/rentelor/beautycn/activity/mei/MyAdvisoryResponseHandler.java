/*
 * Volley success listener for the user's advisories: it passes the raw JSON, the
 * AdvisoryListTypeToken type and a new MyAdvisoryListCallback to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MyAdvisoryResponseHandler implements Response.Listener<String> {

     MyAdvisoryResponseHandler(MyAdvisoryActivity hostActivity) {
        activity = hostActivity;
    }


    @Override
    public void onResponse(String json)
    {
        activity.handleResponse(json, (new AdvisoryListTypeToken(this)).getType(), new MyAdvisoryListCallback(this));
    }

    final MyAdvisoryActivity activity;

}
