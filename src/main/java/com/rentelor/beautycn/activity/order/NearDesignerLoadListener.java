package com.rentelor.beautycn.activity.order;

import http.HttpRequest;

/**
 * Hands the body to handleResponse with the designer list type and the listener for the parsed
 * list.
 */
class NearDesignerLoadListener implements HttpRequest.SuccessCallback<String> {
    final NearDesignerActivity activity;

    NearDesignerLoadListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.handleResponse(response, new DesignerListTypeToken(this).getType(), new DesignerListResponseListener(this));
    }
}
