package com.rentelor.beautycn.activity.order;

import app.http.HttpRequest;

class DesignerDetailLoadCallback implements HttpRequest.SuccessCallback<String> {

    final DesignerDetailActivity activity;

    DesignerDetailLoadCallback(final DesignerDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Parsing goes through handleResponse, using DesignerResultType2 as the type and
     * DesignerInfoCallback to receive the result.
     */
    @Override
    public void onSuccess(final String response) {
        this.activity.handleResponse(response, new DesignerResultType2(this).getType(), new DesignerInfoCallback(this));
    }
}
