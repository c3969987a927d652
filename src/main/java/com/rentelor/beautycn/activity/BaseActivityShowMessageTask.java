/*
 * Wraps a showAlert call and its message in a Runnable, so the alert can be scheduled rather than
 * shown at once.
 */
package com.rentelor.beautycn.activity;

// Runnable that shows a message alert
class BaseActivityShowMessageTask implements Runnable {
    final BaseActivity activity;
    final String message;

    BaseActivityShowMessageTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.showAlert(message);
    }
}
