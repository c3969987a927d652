/*
 * Checks the phone number typed on the forgot-password screen. If it passes, the activity is asked
 * to send an SMS code to that number.
 */
package com.rentelor.beautycn.activity.user;

import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;

class PhoneSubmitClickListener implements View.OnClickListener {
    private final ForgetPwdActivity activity;

    PhoneSubmitClickListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus moves to focusView first, which takes it off the phone field before the text is
        // read.
        activity.focusView.setFocusable(true);
        activity.focusView.setFocusableInTouchMode(true);
        activity.focusView.requestFocus();
        activity.focusView.requestFocusFromTouch();

        String phone = activity.phoneEdit.getText().toString();
        if (BaseActivity.isEmpty(phone)) {
            activity.showToast("请输入手机号");
        } else if (phone.length() != 11) {
            activity.showToast("手机号码不正确");
        } else {
            activity.sendSmsCode(phone);
        }
    }
}
