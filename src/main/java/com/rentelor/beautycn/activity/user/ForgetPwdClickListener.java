/*
 * Click listener that starts the password reset through the activity's resetPassword.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

class ForgetPwdClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    ForgetPwdClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click only submits the password reset.
        activity.resetPassword();
    }
}
