/*
 * Success handler for tag requests sorted by 1 or 2: it hands the body, its ResultBody type and a
 * WorkListLoadListener to handleResponse, then finishLoading redraws the grid.
 */
package com.rentelor.beautycn.activity.hairvolume;

import com.android.volley.Response;

class WorkListCallback implements Response.Listener<String> {
    final ModuleActivity activity;
    WorkListCallback(ModuleActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(String object) {
        activity.handleResponse(object, new WorkListTypeToken(this).getType(), new WorkListLoadListener(this));
        activity.finishLoading();
    }
}
