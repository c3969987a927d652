/*
 * Both methods are empty, so this response is parsed only for handleResponse's side effects.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback that ignores the result
class WelcomeVersionResultCallback implements ValueCallback<Object> {
    final WelcomeVersionCallback parent;

    WelcomeVersionResultCallback(WelcomeVersionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(Object result) {
    }

    @Override
    public void onDone() {}
}
