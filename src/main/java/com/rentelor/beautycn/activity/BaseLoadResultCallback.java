/*
 * Shows the String result as a toast through the activity. onDone is empty, so no completion step
 * follows the value.
 */
package com.rentelor.beautycn.activity;

import app.callback.ValueCallback;

// Result callback that shows success message as toast
class BaseLoadResultCallback implements ValueCallback<String> {
    final BaseLoadCallback parent;

    BaseLoadResultCallback(BaseLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(String result) {
        parent.activity.showToast(result);
    }

    @Override
    public void onDone() {
    }
}
