/*
 * On a failed date request, closes the progress dialog and reports the error, matching the success
 * path, which also dismisses the dialog first.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class OrderPicDateErrorCallback implements Response.ErrorListener {
    final OrderPicActivity activity;

    OrderPicDateErrorCallback(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onErrorResponse(VolleyError httpError) {
        this.activity.dismissProgressDialog();
        this.activity.onRequestError();
    }
}
