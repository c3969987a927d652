/*
 * Volley error listener for the designer list request; every failure, whatever its cause, goes to
 * the activity's onRequestError.
 */
package com.rentelor.beautycn.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DesignerErrorHandler implements Response.ErrorListener {
    final SelecterDesignerActivity activity;

    DesignerErrorHandler(SelecterDesignerActivity selecterDesignerActivity) {
        this.activity = selecterDesignerActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.onRequestError();
    }
}
