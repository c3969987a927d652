/*
 * Confirms the chosen appointment slot. With no time selected it shows a toast and stays open;
 * otherwise it stores the date, week and time in shared preferences under reset keys, sets the
 * needresetdatetime flag to 1 and closes the screen.
 */
package com.rentelor.beautycn.activity.order;

import android.content.SharedPreferences;
import android.view.View;

import com.rentelor.beautycn.activity.BaseActivity;
import app.util.AppPrefs;

class ChooseButtonClickListener implements View.OnClickListener {
    final OrderDateActivity activity;

    ChooseButtonClickListener(OrderDateActivity orderDateActivity) {
        this.activity = orderDateActivity;
    }

    @Override
    public void onClick(View v) {
        if (BaseActivity.isEmpty(this.activity.selectedTime)) {
            this.activity.showLongToast("请选择预约时间");
            return;
        }
        SharedPreferences.Editor edit = AppPrefs.getPrefs(this.activity).edit();
        edit.putInt("needresetdatetime", 1);
        edit.putString("resetdate", this.activity.selectedFdate);
        edit.putString("resetweek", this.activity.selectedWeek);
        edit.putString("resettime", this.activity.selectedTime);
        // commit writes synchronously, so the values are saved before the activity finishes.
        edit.commit();
        this.activity.finishWithAnimation();
    }
}
