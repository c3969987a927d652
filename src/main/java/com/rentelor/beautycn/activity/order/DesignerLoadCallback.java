/*
 * Volley success listener that hands the raw designer response to handleResponse with the
 * ResultBody<DesignerTO> type and a DesignerCallback for the parsed value.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerLoadCallback implements Response.Listener<String> {
    final OrderPicActivity activity;

    DesignerLoadCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onResponse(String res) {
        this.activity.handleResponse(res, new DesignerResultType(this).getType(), new DesignerCallback(this));
    }
}
