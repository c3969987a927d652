/*
 * Adapts ValueCallback to TextCallback. onValue becomes onText with the parsed String, and onDone
 * becomes onFinish.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback: deliver success result and notify text callback
class StringLoadResultCallback implements ValueCallback<String> {
    final StringLoadCallback parent;

    StringLoadResultCallback(StringLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(String result) {
        parent.callback.onText(result);
    }

    @Override
    public void onDone() {
        parent.callback.onFinish();
    }
}
