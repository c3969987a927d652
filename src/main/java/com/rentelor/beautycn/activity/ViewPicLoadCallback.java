package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: parse the praise toggle result
class ViewPicLoadCallback implements r_2.b_2<String> {
    final ViewPicActivity activity;

    ViewPicLoadCallback(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // Parses the body as ResultBody<Object> and hands the result to ViewPicToggleCallback.
        activity.handleResponse(response, new ViewPicLoadTypeToken(this).getType(), new ViewPicToggleCallback(this));
    }
}
