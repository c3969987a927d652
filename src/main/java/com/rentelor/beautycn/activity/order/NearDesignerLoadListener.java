/*
 * Volley success listener for the near-designer list: it passes the response to handleResponse
 * with the DesignerListTypeToken type and a DesignerListResponseListener, which updates the list.
 */
package com.rentelor.beautycn.activity.order;

import com.android.volley.Response;

class NearDesignerLoadListener implements Response.Listener<String> {
    final NearDesignerActivity activity;

    NearDesignerLoadListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleResponse(response, new DesignerListTypeToken(this).getType(), new DesignerListResponseListener(this));
    }
}
