package com.rentelor.beautycn.activity;

import ab.r_2;

// Response listener: parse the collect toggle result
class ViewPicDescLoadCallback implements r_2.b_2<String> {
    final ViewPicActivity activity;

    ViewPicDescLoadCallback(ViewPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String response) {
        // Parses the body as ResultBody<Object> and hands the result to ViewPicStatusCallback.
        activity.handleResponse(response, new ViewPicDescTypeToken(this).getType(), new ViewPicStatusCallback(this));
    }
}
