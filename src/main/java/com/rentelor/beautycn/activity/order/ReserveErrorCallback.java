/*
 * On a failed reserve request, dismisses the progress dialog before reporting the error through
 * the activity.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReserveErrorCallback implements Response.ErrorListener {
    final ReserveActivity activity;

    ReserveErrorCallback(ReserveActivity reserveActivity) {
        this.activity = reserveActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.dismissProgressDialog();
        this.activity.onRequestError();
    }
}
