/*
 * On a successful Volley response, the raw body is passed to the activity's handleResponse
 * together with a result type and a designer info callback.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class DesignerDetailLoadCallback implements Response.Listener<String> {

    final DesignerDetailActivity activity;

    DesignerDetailLoadCallback(final DesignerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String response) {
        this.activity.handleResponse(response, new DesignerResultType2(this).getType(), new DesignerInfoCallback(this));
    }
}
