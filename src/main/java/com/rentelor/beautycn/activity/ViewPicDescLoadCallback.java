/*
 * Success listener for the collect request. It passes the body and the ResultBody<Object> type to
 * handleResponse, with ViewPicStatusCallback flipping the collect state.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: parse the collect toggle result
class ViewPicDescLoadCallback implements Response.Listener<String> {
    final ViewPicActivity activity;

    ViewPicDescLoadCallback(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new ViewPicDescTypeToken(this).getType(), new ViewPicStatusCallback(this));
    }
}
