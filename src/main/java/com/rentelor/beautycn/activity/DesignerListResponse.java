/*
 * Volley success listener for the designer list: it passes the raw body to the activity's
 * handleResponse with the ResultBody<List<UserTO>> type and a DesignerListCallback that merges the
 * page.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;

class DesignerListResponse implements Response.Listener<String> {
    final SelecterDesignerActivity activity;

    DesignerListResponse(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void onResponse(String body) {
        this.activity.handleResponse(body, new DesignerPageType(this).getType(), new DesignerListCallback(this));
    }
}
