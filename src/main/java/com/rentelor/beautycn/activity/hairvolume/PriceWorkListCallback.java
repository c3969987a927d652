/*
 * Success handler for the distance-sorted request: it passes the body, its ResultBody type and a
 * PriceWorkListLoadListener to handleResponse, then calls finishLoading to redraw the grid.
 */
package com.rentelor.beautycn.activity.hairvolume;

import com.android.volley.Response;

class PriceWorkListCallback implements Response.Listener<String> {
    final ModuleActivity activity;
    PriceWorkListCallback(ModuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String object) {
        activity.handleResponse(object, new PriceWorkListTypeToken(this).getType(), new PriceWorkListLoadListener(this));
        activity.finishLoading();
    }
}
