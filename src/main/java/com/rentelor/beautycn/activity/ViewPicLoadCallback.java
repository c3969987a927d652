/*
 * Success listener for the praise request. It passes the body and the ResultBody<Object> type to
 * handleResponse, with ViewPicToggleCallback flipping the praise state.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

// Response listener: parse the praise toggle result
class ViewPicLoadCallback implements Response.Listener<String> {
    final ViewPicActivity activity;

    ViewPicLoadCallback(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new ViewPicLoadTypeToken(this).getType(), new ViewPicToggleCallback(this));
    }
}
