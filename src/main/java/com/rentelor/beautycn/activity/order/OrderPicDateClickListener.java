/*
 * Opens the date chooser, passing the currently shown time as nowtime and the loaded appointment
 * dates serialized to JSON as datelist.
 */
package com.rentelor.beautycn.activity.order;

import android.os.Bundle;
import android.view.View;

import app.util.GsonHelper;
import app.util.IntentUtil;

class OrderPicDateClickListener implements View.OnClickListener {
    final OrderPicActivity activity;

    OrderPicDateClickListener(OrderPicActivity orderPicActivity) {
        this.activity = orderPicActivity;
    }

    @Override
    public void onClick(View v) {
        String time = this.activity.timeText.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("nowtime", time);
        // Gson writes a null list as the text null, so the chooser can receive that if the dates
        // have not loaded.
        bundle.putString("datelist", GsonHelper.getInstance().getGson().toJson(this.activity.appointmentDates));
        IntentUtil.startActivity(this.activity, OrderDateActivity.class, bundle);
    }
}
