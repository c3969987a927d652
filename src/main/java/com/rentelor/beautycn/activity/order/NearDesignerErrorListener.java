package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class NearDesignerErrorListener implements Response.ErrorListener {
    final NearDesignerActivity activity;

    NearDesignerErrorListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Stops the spinner and resets the footer so the list can be pulled again; the page number
        // is left as it is.
        activity.onRequestError();
        activity.mSwipeLayout.setRefreshing(false);
        activity.adapter.setFooterState(0);
    }
}
