/*
 * Runs when the reset succeeds: it closes the progress dialog, shows a success toast and finishes
 * the screen with its exit animation. onDone does nothing.
 */
package com.rentelor.beautycn.activity.user;

import app.callback.ValueCallback;

class PasswordResetCallback implements ValueCallback {
    private final ForgetPwdResponseCallback parent;

    PasswordResetCallback(ForgetPwdResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onValue(Object result) {
        parent.activity.dismissProgressDialog();
        parent.activity.showToast("修改成功");
        parent.activity.finishWithAnimation();
    }

    @Override
    public void onDone() {

    }
}
