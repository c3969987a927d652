package com.rentelor.beautycn.activity.order;

import http.HttpError;
import http.HttpRequest;

class NearDesignerErrorListener implements HttpRequest.ErrorCallback {
    final NearDesignerActivity activity;

    NearDesignerErrorListener(NearDesignerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(HttpError error) {
        // Stops the spinner and resets the footer so the list can be pulled again; the page number
        // is left as it is.
        activity.onRequestError();
        activity.refreshLayout.setRefreshing(false);
        activity.adapter.setFooterState(0);
    }
}
