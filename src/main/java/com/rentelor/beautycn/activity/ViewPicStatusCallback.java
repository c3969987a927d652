/*
 * After a successful collect request, flips hasCollect through updateCollectState. The value is
 * ignored: 1 becomes 0, and any other value becomes 1.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback: update collect/favorite UI state
class ViewPicStatusCallback implements ValueCallback<Object> {
    final ViewPicDescLoadCallback parent;

    ViewPicStatusCallback(ViewPicDescLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(Object result) {
        // Any value other than 1, such as 0 or -1, is treated as not collected and set to 1.
        if (parent.activity.hasCollect == 1) {
            parent.activity.updateCollectState(0, true);
        } else {
            parent.activity.updateCollectState(1, true);
        }
    }

    @Override
    public void onDone() {}
}
