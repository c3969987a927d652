package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback for ad read report (empty handling)
class AdReadResultCallback implements ValueCallback<Object> {
    final AdReadCallback parent;

    AdReadResultCallback(AdReadCallback parent) {
        this.parent = parent;
    }

    /**
     * A successful read report needs no UI change; failure is ignored too.
     */
    @Override
    public void onValue(Object result) {}

    @Override
    public void onDone() {}
}
