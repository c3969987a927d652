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
        // Stops the spinner and resets the footer so the list can be pulled again. A failed pull
        // from the bottom gives back the page it raised to, so the next one asks for it again.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
        activity.onRequestError();
        activity.mSwipeLayout.setRefreshing(false);
        activity.adapter.setFooterState(0);
    }
}
