/*
 * Routes the user-centre tap: a user with no mobile number on MainApp.user goes to registration to
 * set one, and anyone else goes to the user-centre screen.
 */
package com.rentelor.beautycn.activity;

import android.os.Bundle;
import android.view.View;

import app.util.IntentUtil;
import app.util.Utils;

import com.rentelor.beautycn.MainApp;
import com.rentelor.beautycn.activity.user.RegisterActivity;
import com.rentelor.beautycn.activity.user.UserCenterMeActivity;

class UserCenterClickListener implements View.OnClickListener {
    final BaseActivity activity;

    UserCenterClickListener(BaseActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        if (Utils.isEmpty(MainApp.user.getMobile())) {
            Bundle bundle = new Bundle();
            // setphone 1 is passed in the bundle to RegisterActivity only in this no-mobile case.
            bundle.putInt("setphone", 1);
            IntentUtil.startActivity(this.activity, RegisterActivity.class, bundle);
            return;
        }
        IntentUtil.startActivity(this.activity, UserCenterMeActivity.class);
    }
}
