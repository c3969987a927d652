/*
 * Volley success listener for the show save request: it passes the raw JSON, the
 * ResultBody<Object> type and a new MyShowSaveCallback to handleResponse.
 */
package com.rentelor.beautycn.activity.mei;

import com.android.volley.Response;

class MyShowSaveResponseHandler implements Response.Listener<String> {

     MyShowSaveResponseHandler(MyShowActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onResponse(String json)
    {
        activity.handleResponse(json, (new MyShowSaveTypeToken(this)).getType(), new MyShowSaveCallback(this));
    }

    final MyShowActivity activity;

}
